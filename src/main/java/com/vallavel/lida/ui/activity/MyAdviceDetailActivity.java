/*
 * Shows one quiz entry as a header view filled by showAdvice, with a recycler list, a custom
 * footer and two buttons that set the entry's status. initThings reads quiz_id and the row
 * position from the extras, asks MyAdvicePresenter for the entry, starts the first refresh and
 * sets up a blur over the list. Either button sends its state to the presenter and remembers it in
 * pendingStatus; onAdviceDone then posts that status and the position on the RxBus as code 0x806
 * and closes the screen. The load-more footer is set to GONE after each load callback.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MyAdviceDetailAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.MyAdvice;
import com.vallavel.lida.ui.mvp.presenter.MyAdvicePresenter;
import com.vallavel.lida.ui.mvp.view.AdviceView;
import com.vallavel.lida.ui.widget.MyAdviceTwoView;
import com.vallavel.lida.ui.widget.MyFootView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.footer.LoadMoreFooterView;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

public class MyAdviceDetailActivity extends BaseRecyclerActivity implements AdviceView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.rect_agree)
    RectButton rectAgree;
    @BindView(R.id.rect_unagree)
    RectButton rectUnagree;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.blurView)
    BlurView blurView;
    @BindView(R.id.lin_hihed)
    LinearLayout linHihed;
    MyAdviceTwoView headerView;
    MyFootView footerView;
    private String quizId;
    /**
     * Stays null until a button is pressed, so an onAdviceDone call before any press neither posts
     * nor finishes.
     */
    private String pendingStatus = null;
    /**
     * Row index from the list screen, sent back unchanged; getInt gives 0 when the extra is
     * missing.
     */
    private int position;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_advice_detail;
    }

    @Override
    public BasePresenter createPresenter() {
        return createDetailPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    public BaseAdapter createAdapter() {
        return new MyAdviceDetailAdapter(getContext());
    }

    public MyAdvicePresenter createDetailPresenter() {
        return new MyAdvicePresenter();
    }

    @Override
    public void onItemClick(int position, Object var, View view) {

    }

    @Override
    public void initListeners() {
        // rectAgree sends "3" and rectUnagree sends "4", the two statuses that the list screen's
        // 0x806 handler accepts.
        rectAgree.setOnClickListener(v -> {
            ((MyAdvicePresenter) presenter).setQuizState(quizId, "3");
            pendingStatus = "3";
        });
        rectUnagree.setOnClickListener(v -> {
            ((MyAdvicePresenter) presenter).setQuizState(quizId, "4");
            pendingStatus = "4";
        });
    }

    @Override
    public void onAdviceDone() {
        if (pendingStatus != null) {
            // The status goes in as text and the position as index, the two fields
            // MyAdviceActivity reads from a 0x806 message.
            RxBus.getInstance().post(new EventMessage(0x806, pendingStatus, position));
            finish();
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // onLoadMore, loading and hasMore each set the load-more footer to GONE after the
        // superclass runs, replacing any status set there; the footer added in addFooter stays as
        // the list's end view.
        if (loadMoreFooterView != null) loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void loading(boolean pullRefresh) {
        super.loading(pullRefresh);
        if (loadMoreFooterView != null) loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void hasMore(boolean hasMore) {
        super.hasMore(hasMore);
        if (loadMoreFooterView != null) loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    protected void addHeader() {
        super.addHeader();
        // showAdvice calls headerView.setData, so it relies on addHeader having run before any
        // data arrives.
        headerView = new MyAdviceTwoView(getContext());
        iRecyclerView.addHeaderView(headerView);
    }

    @Override
    protected void addFooter() {
        super.addFooter();
        footerView = new MyFootView(getContext());
        iRecyclerView.addFooterView(footerView);
    }

    @Override
    public Object getParams_2() {
        return quizId;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras quizId stays null and loadMyInfo is skipped, but requestFirstRefresh
            // still runs, with getParams_2 returning null.
            quizId = bundle.getString("quiz_id");
            position = bundle.getInt("position");
            ((MyAdvicePresenter) presenter).loadMyInfo(quizId);
        }
        ((MyAdvicePresenter) presenter).requestFirstRefresh();
        initBlurView();
    }

    @Override
    public void showAdvice(MyAdvice b) {
        headerView.setData(b);
        // Example: an entry whose status is "4" shows linHihed, and one whose status is "3" hides
        // it.
        if (b.status.equals("2") || b.status.equals("4")) linHihed.setVisibility(View.VISIBLE);
        else {
            linHihed.setVisibility(View.GONE);
        }
    }

    public void initBlurView() {
        // The blur samples iRecyclerView, looked up through the window's decor view, so the layout
        // must contain that id.
        final float radius = 20f;

        View decorView = getWindow().getDecorView();
        //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        ViewGroup rootView = (ViewGroup) decorView.findViewById(R.id.iRecyclerView);
        //Set drawable to draw in the beginning of each blurred frame (Optional).
        //Can be used in case your layout has a lot of transparent space and your content
        //gets a too low alpha value after blur is applied.
        Drawable windowBackground = decorView.getBackground();
        blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this)) // Render using Android's RenderScript
                .setBlurRadius(radius)// Set blur radius
                .setHasFixedTransformationMatrix(true);
    }
}
