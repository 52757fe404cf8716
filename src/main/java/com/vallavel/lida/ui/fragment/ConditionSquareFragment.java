/*
 * Shows a refreshable list of Condition rows through ForwardCountPresenter, with the loading, data
 * and empty layouts switched by the presenter's callbacks. The first load runs two seconds after
 * initThings. Later loads come from pull-to-refresh and from RxBus events, and each of these
 * clears the presenter's listid before asking for data. hideLoading empties the adapter and shows
 * the empty view, and showPair hides that view again when rows arrive. showResult writes a new
 * forward value into one row, and a tapped row opens ConditionDetailActivity with its twitter_id
 * and position.
 */
package com.vallavel.lida.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.adapter.ConditionsSquareAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.presenter.ForwardCountPresenter;
import com.vallavel.lida.ui.mvp.view.GenericResultView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LoadAnimView;

/**
 * 状况广场
 */
public class ConditionSquareFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, GenericResultView {
    private ConditionsSquareAdapter squareAdapter;
    /**
     * Sent as the third request parameter by getParams_2; nothing in this class assigns it after
     * this.
     */
    private String type = "";
    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.lay_load)
    LoadAnimView layLoad;
    Dialog loadingDialog = null;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Sent as text as the second request parameter by getParams_2.
     */
    private int page = 1;
    /**
     * Single shared instance. getInstance creates it on first call and returns that same object
     * afterwards; it is reset when that fragment is destroyed.
     */
    private static ConditionSquareFragment instance;
    public static ConditionSquareFragment getInstance() {
        if (instance == null) {
            instance = new ConditionSquareFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed fragment clears the shared reference only while it is still the shared one,
        // so destroying some other fragment of this class leaves the registered instance in place.
        if (instance == this) {
            instance = null;
        }
    }
    /**
     * Unlike getInstance, this never creates a fragment; it returns null when none exists or the
     * last one was destroyed.
     */
    public static ConditionSquareFragment peekInstance() {
        return instance;
    }
    @Override
    public int provideLayoutId() {
        return R.layout.fragment_conditoin_list;
    }

    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * Drops any rows held by an existing adapter, then sets the spinner colours and routes
     * pull-to-refresh to onRefresh; it does nothing when the refresh layout was not bound.
     */
    private void initRefresh(View view) {
        if (refreshLayout != null) {
            if (squareAdapter != null) {
                squareAdapter.getData().clear();
            }
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    private void initEmpty() {

    }


    @Override
    public void showResult(int position, String status, boolean type) {

        try {
            if (type) {
                ((Condition) adapter.getData().get(position)).zhuanfa_num = status;
                adapter.notiDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stores listId on the presenter so the next request carries it. A page with rows hides the
     * empty view; the presenter has bound the rows already (hideLoading emptied the adapter).
     */
    @Override
    public void showPair(String str, String listId) {
        ((ForwardCountPresenter) presenter).listid = listId;
        layData.setVisibility(View.VISIBLE);
        layLoad.setVisibility(View.GONE);
        if (noData.getVisibility() == View.VISIBLE) {
            noData.setVisibility(View.GONE);
        }
        DialogUtils.dismiss();
    }


    public ForwardCountPresenter newPresenter() {
        return new ForwardCountPresenter();
    }


    /**
     * Each call builds a new adapter, replaces squareAdapter with it and hands it the presenter so
     * rows can reach it.
     */
    public BaseAdapter createAdapter() {
        squareAdapter = new ConditionsSquareAdapter(getContext(), (ForwardCountPresenter) presenter);
        squareAdapter.setHasStableIds(true);//注意设置这个
        return squareAdapter;
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void hideLoading() {
        // Empties the list and puts the data layout and the empty view in place of the loading
        // animation.
        adapter.clear();
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        noData.setVisibility(View.VISIBLE);
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Delegates to createAdapter, so every call returns a fresh adapter rather than a cached
        // one.
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        // With page 1 the array is {"2", "1", type}.
        return new String[]{"2", String.valueOf(page), type};
    }


    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);

        initRefresh(view);
        // The loading animation stays visible until hideLoading or showPair swaps it for the data
        // layout.
        layLoad.setVisibility(View.VISIBLE);
        ((ForwardCountPresenter) presenter).listid = "";

        // The first fetch is delayed by 2000 ms. The Handler is created here, so the Runnable runs
        // on the thread that called initThings.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ForwardCountPresenter) presenter).getData();
            }
        }, 2000);
        // Only the four event types checked below cause any action; every other event is ignored.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(event -> {
            if (event.type == 3) {
                ((ForwardCountPresenter) presenter).listid = "";
                ((ForwardCountPresenter) presenter).getData();

            } else if (event.type == 21) {
                // Returns early when the list view or the context is gone, so a detached fragment
                // neither scrolls nor reloads.
                if (iRecyclerView == null || getContext() == null) {
                    return;
                }
                iRecyclerView.smoothScrollToPosition(0);
                ((ForwardCountPresenter) presenter).listid = "";
                ((ForwardCountPresenter) presenter).requestDataRefresh();

            } else if (event.type == 2043) {
                String forwardUrl = (String) event.payload;
                String twitterId = event.value;
                String source = event.extra;
                // event.data must hold an Integer; the cast and unboxing throw if it holds
                // anything else or is null.
                int position = (int) event.data;
                ((ForwardCountPresenter) presenter).updateForwardCount(
                        twitterId,
                        position,
                        source
                );

            } else if (event.type == 3006) {
                // Reloads only when the value is exactly "1". A null value also returns here,
                // because equals is called on the literal.
                if (!"1".equals(event.value)) return;
                if (iRecyclerView == null) return;
                ((ForwardCountPresenter) presenter).listid = "";
                // Jumps to the top without animation, unlike the smooth scroll in the other reload
                // branch.
                iRecyclerView.scrollToPosition(0);
                ((ForwardCountPresenter) presenter).requestDataRefresh();

            }

        }));

        initEmpty();
        ((android.support.v7.widget.SimpleItemAnimator) iRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//防止item闪动
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        Condition condition = (Condition) data;
        // Besides twitter_id, the bundle carries the row position and this class's name under
        // "type".
        Bundle bundle = new BundleBuilder()
                .put("twitter_id", condition.twitter_id)
                .put("position", position)
                .put("type", "ConditionSquareFragment")
                .getBundle();

        ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, bundle);

    }


    @Override
    public void onError(int type, @Nullable String message, View.OnClickListener clickListener) {

    }

    /**
     * Same reset-then-refresh sequence as the event branches, without scrolling to the top.
     */
    @Override
    public void onRefresh() {
        ((ForwardCountPresenter) presenter).listid = "";
        ((ForwardCountPresenter) presenter).requestDataRefresh();
    }


}
