/*
 * Shows the user's orders in a pull-to-refresh list and opens the detail screen for a tapped
 * order. Loading goes through MineSendListPresenter: initThings asks it for the first page, and
 * onRefresh does the same and hides the load-more footer. The list adapter is built with that same
 * presenter. A tap passes the order's order_id to MineOrderContentActivity.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.MineOrderAdapter;
import com.vallavel.lida.ui.mvp.presenter.MineSendListPresenter;
import com.vallavel.lida.ui.mvp.view.SheetEmptyView;
import com.vallavel.lida.ui.mvp.model.Order;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.footer.LoadMoreFooterView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MineOrderActivity extends BaseRecyclerActivity implements SheetEmptyView {

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    /**
     * Never reassigned in this class, so getParams_2 always returns an empty string.
     */
    private String params = new String();
    private MineOrderAdapter adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_order;
    }

    public MineSendListPresenter newPresenter() {
        return new MineSendListPresenter();
    }

    /**
     * The base setup runs first, and the first page is requested before the title bar is set up.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((MineSendListPresenter) presenter).requestFirstRefresh();
        _TitleBar.setView(this);
        initData();

    }

    /**
     * "#00ffffff" has a zero alpha, so the status bar is fully transparent. StatusBarUtil is given
     * ll as the view to offset below it.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        int color = Color.parseColor("#00ffffff");
        StatusBarCompat.setStatusBarColor(this, color);
    }

    private void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public Object getParams_2() {
        return params;
    }

    /**
     * Builds a new adapter on each call and replaces the stored one. getAdapter delegates here, so
     * each getAdapter call also builds a new adapter.
     */
    public BaseAdapter createAdapter() {
        adapter = new MineOrderAdapter(getContext(), ((MineSendListPresenter) presenter));
        return adapter;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    /**
     * t must be an Order, or the cast throws ClassCastException.
     */
    @Override
    public void onItemClick(int position, Object t, View childView) {
        Order order = (Order) t;
        ActivityNavigator.startActivityWithBundle(getContext(), MineOrderContentActivity.class,
                new BundleBuilder()
                        .put("order_id", order.order_id)
                        .getBundle()
        );
    }

    /**
     * Restarts from the first page and hides the load-more footer, so a footer left from an
     * earlier page load does not remain visible.
     */
    @Override
    public void onRefresh() {
        ((MineSendListPresenter) presenter).requestFirstRefresh();
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }
}
