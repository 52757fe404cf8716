/*
 * Shows a pull-to-refresh list of posts whose data comes from a TwitterPresenter3. Setup registers
 * the refresh listener, loads hot data, requests the first page and subscribes to bus events. The
 * presenter's listid is shared state: a full refresh clears it to "", and showPair sets it from
 * the latest pair. Bus events either reload the list or fetch a forward count, and that count
 * comes back through showResult into the matching row.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.adapter.DynamicShowAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter3;
import com.vallavel.lida.ui.mvp.view.ColumnHotView;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.HotColumnEntity;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class DynamicShowFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, ColumnHotView {
    /**
     * Created lazily by getInstance and read without creation by peekInstance, which
     * DynamicFragment uses to reach this presenter.
     */
    private static DynamicShowFragment instance;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private DynamicShowAdapter showAdapter;
    /**
     * Returned unchanged by getParams_2 as an empty string.
     */
    private String params = new String();

    @Override
    protected void addHeader() {
        super.addHeader();
    }


    public static DynamicShowFragment getInstance() {
        if (instance == null) {
            instance = new DynamicShowFragment();
        }
        return instance;
    }

    private void initRefresh(View view) {
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_dynamic_show;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    public BaseAdapter createAdapter() {
        // The adapter receives the presenter cast to TwitterPresenter3, the type newPresenter
        // creates.
        showAdapter = new DynamicShowAdapter(getContext(), (TwitterPresenter3) presenter);
        // Stable ids must be set before the adapter is attached to a RecyclerView, or RecyclerView
        // throws.
        showAdapter.setHasStableIds(true);
        return showAdapter;
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    public TwitterPresenter3 newPresenter() {
        return new TwitterPresenter3();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        // The base setup runs first, before refresh wiring and the first requests.
        super.initThings(view, savedInstanceState);
        initRefresh(view);
        ((TwitterPresenter3) presenter).loadHotData();
        ((TwitterPresenter3) presenter).requestFirstRefresh();
        // Bus events can trigger refreshes only after the presenter's initial requests have been
        // issued.
        subscribeRxBus();
        ((SimpleItemAnimator) iRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void initListeners() {

    }

    /**
     * Clears listid before the first-page request, so a cursor left by showPair is not reused.
     */
    @Override
    public void onRefresh() {
        ((TwitterPresenter3) presenter).listid = "";
        ((TwitterPresenter3) presenter).requestFirstRefresh();
    }

    public DynamicShowFragment() {
        // Required empty public constructor
    }

    /**
     * Unlike getInstance, this never creates an instance and returns null if none exists.
     */
    public static DynamicShowFragment peekInstance() {
        return instance;
    }

    private void subscribeRxBus() {
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(event -> {
            // Code 3 reloads without clearing the list, and only when the post's xiuchang_show is
            // 1. Any failure during that reload is swallowed.
            if (event.code == 3) {
                Condition listEntity = (Condition) event.data;
                if (listEntity.xiuchang_show == 1) {
                    try {
                        refreshList("0");
                    } catch (Exception e) {
                    }
                }

            } else if (event.code == 21) {
                // The view is null once bindings are cleared, and refreshList would use it.
                if (iRecyclerView == null) return;
                refreshList("0");
            } else if (event.code == 3006 || (event.code == 2046 && "1".equals(event.first)) || event.code == 666) {
                String type = event.first;
                if ("1".equals(type)) {
                    if (iRecyclerView == null) return;
                    refreshList("1");
                }
            } else if (event.code == 2043) {
                String message = event.extra;
                String norms_id = event.first;
                String comNumm = event.second;
                // The event data must be a non-null Integer, or the unboxing cast throws.
                int mType = (Integer) event.data;
                ((TwitterPresenter3) presenter).loadRetweetCount(norms_id, mType, comNumm);
            } else if (event.code == 2046) {
                // A fragment without a context is detached, so the refresh is skipped.
                if (getContext() == null) return;
                onRefresh();
            }
        }));
    }

    //刷新列表
    public void refreshList(String mType) {
        // For "1" the current items are dropped before reloading; for "0" they stay visible until
        // new data arrives.
        if (mType.equals("1")) {
            if (showAdapter != null)
                showAdapter.clear();
        }
        ((TwitterPresenter3) presenter).loadHotData();
        ((TwitterPresenter3) presenter).listid = "";
        // The list jumps to the top before the refreshed first page is requested.
        iRecyclerView.scrollToPosition(0);
        ((TwitterPresenter3) presenter).requestDataRefresh();
    }

    @Override
    public void showHotColumns(ArrayList<HotColumnEntity> hotColumnEntities) {
    }

    @Override
    public void showResult(int position, String num, boolean zhuanfa) {
        // A position that no longer exists, or an item that is not a Condition, is ignored rather
        // than crashing.
        try {
            if (zhuanfa) {
                ((Condition) adapter.getData().get(position)).zhuanfa_num = num;
                adapter.notiItemChanged(position);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onItemClick(int position, Object model, View view) {
        final Condition listEntity = (Condition) model;
        // The detail screen receives the post id, its list position and a fixed "type" tag.
        ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class,
                new BundleBuilder().put("twitter_id", listEntity.twitter_id)
                        .put("position", position)
                        .put("type", "ShowCdRVFragment")
                        .getBundle()
        );
    }

    @Override
    public void showPair(String twitter_id, String dynamic_id) {
        // A null twitter_id leaves listid unchanged.
        if (twitter_id == null) return;
        ((TwitterPresenter3) presenter).listid = dynamic_id;
    }
}
