/*
 * Shows orders awaiting payment that a ShippedOrderPresenter fetches and CloudRecordFAdapter
 * draws. Loading is tied to visibility: setUserVisibleHint requests data when the page becomes
 * visible and the presenter exists, and initThings requests it if the page was already marked
 * visible. Whichever of the two runs second therefore does the load. A 669 event on RxBus reloads
 * the list. onPaymentResult removes one row for type "2" and reloads for any other type.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.PendingPaymentDetailsActivity;
import com.vallavel.lida.ui.adapter.CloudRecordFAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.ShippedOrderPresenter;
import com.vallavel.lida.ui.mvp.view.SearchView2;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

/**
 * 云平台-待付款
 */

public class CloudPendingFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, SearchView2 {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Never reassigned in this class, so every request receives the same value.
     */
    private String params = new String();
    public static CloudPendingFragment instance;

    /**
     * userVisible records the latest visibility hint. searched turns true once the presenter
     * reports a successful search, and nothing in this class sets it back.
     */
    protected boolean userVisible = false;
    protected boolean searched = false;


    /**
     * Returns the same fragment object until that fragment is destroyed.
     */
    public static CloudPendingFragment getInstance() {
        if (instance == null) {
            instance = new CloudPendingFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the cached object clears the cache, so destroying a separately created fragment
        // leaves getInstance's object in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_cloud_pending;
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public Object getParams() {
        return params;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        initRefreshLayout();
        // Covers the case where the visibility hint arrived while presenter was still null and
        // could not start the load.
        if (userVisible) {

            ((ShippedOrderPresenter) presenter).requestDataRefresh();
        }

        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    // 669 刷新待付款列表
                    switch (eventMessage.type) {
                        case 669:
                            ((ShippedOrderPresenter) presenter).requestDataRefresh();
                            break;
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        // The item must be an EleOrderEntity. The details screen gets its order_id, its position
        // and type "2".
        EleOrderEntity eleOrderEntity = (EleOrderEntity) o;
        ActivityNavigator.startActivityWithBundle(getContext(), PendingPaymentDetailsActivity.class,
                new BundleBuilder().put("order_id", eleOrderEntity.order_id)
                        .put("position", position)
                        .put("type", "2")
                        .getBundle());
    }

    /**
     * type must not be null. For "2", the row is removed only when the adapter exists, the
     * fragment is attached and position is below the row count. For example, with 3 rows, position
     * 3 is ignored. Any other type reloads the list instead, again only while attached.
     */
    public void onPaymentResult(int position, String type) {
        if (type.equals("2")) {

            Log.e("--dev-", "待付款 ");

            if (null == adapter || getContext() == null) {

            } else {
                Log.e("--dev-", "待付款11 " + adapter.getData().size() + "//position=" + position);

                if (position < adapter.getData().size()) {

                    Log.e("--dev-", "待付款333 ");

                    adapter.remove(position);
                }
            }
        } else {

            if (presenter != null && getContext() != null)

                ((ShippedOrderPresenter) presenter).requestDataRefresh();
        }
    }

    public ShippedOrderPresenter newPresenter() {
        return new ShippedOrderPresenter();
    }


    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    public BaseAdapter newAdapter() {
        return new CloudRecordFAdapter(getContext());
    }


    @Override
    public void searchSuccessful() {
        searched = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {

            userVisible = true;


            // After a successful search, becoming visible no longer reloads, so a searched result
            // set survives switching pages.
            if (!searched && presenter != null) {

                ((ShippedOrderPresenter) presenter).requestDataRefresh();

            }
        } else {
            userVisible = false;
        }
    }

}
