/*
 * Lists items loaded by a NoticePresenter and filters them by the "type" string from the fragment
 * arguments, which getParams_2 hands out. The first load is requested in initThings. After that,
 * RxBus events drive the list: code 2058 reloads it, and code 2084 sets the presenter back to page
 * 1 and empties the adapter. Pull-to-refresh also sets page 1 before fetching.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MReversionAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.NoticePresenter;
import com.vallavel.lida.ui.mvp.view.SplashEmptyView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class MReversionFragment extends BaseRecyclerFragment<NoticePresenter> implements SwipeRefreshLayout.OnRefreshListener, SplashEmptyView {


    private static MReversionFragment instance;


    private MReversionAdapter adapter;

    /**
     * Stays the empty string when there are no arguments. A bundle without "type" makes it null.
     */
    private String reversionType = new String();

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;


    @Override
    public int provideLayoutId() {
        return R.layout.fragment_mreversion;
    }


    private void setupRefresh(View rootView) {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent
                , R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    public NoticePresenter newPresenter() {
        return new NoticePresenter();
    }

    @Override
    public NoticePresenter createPresenter() {
        return newPresenter();
    }

    public BaseAdapter createAdapter() {
        // The adapter gets the presenter field as it stands when getAdapter runs.
        adapter = new MReversionAdapter(getContext(), presenter);
        return adapter;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        super.initThings(rootView, savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            reversionType = b.getString("type");
        }
        presenter.requestFirstRefresh();
        /*2058时重新加载列表，2084时清空列表*/
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(clickType -> {
            if (clickType.code == 2058) {
                presenter.requestFirstRefresh();
            } else if (clickType.code == 2084) {
                if (adapter.getData() != null && adapter.getData().size() == 1) {
                    adapter.clear();
                }
                presenter.page = 1;
                adapter.clear();
            }

        }, Throwable::printStackTrace));// add rx Bus
        // Colours and the refresh listener are set last, after the first load request and the
        // subscription.
        setupRefresh(rootView);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }


    /**
     * Second request parameter: the "type" read from the arguments.
     */
    @Override
    public Object getParams_2() {
        return reversionType;
    }

    /*下拉刷新*/
    @Override
    public void onRefresh() {
        // Sets page back to 1 before getData, the same reset the 2084 event applies.
        presenter.page = 1;
        presenter.getData();
    }
}
