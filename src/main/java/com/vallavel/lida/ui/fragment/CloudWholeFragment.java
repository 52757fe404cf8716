/*
 * Lists EleOrderEntity records through CloudRecordFAdapter with an AllEleOrderPresenter, with pull
 * to refresh and no search box. One instance is shared via getInstance until onDestroy drops it.
 * Loads run from initThings when already visible, from setUserVisibleHint before any search
 * succeeds, from RxBus event 669 and from refreshData. A tap opens one of two detail pages
 * depending on the order status.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.PendingPaymentDetailsActivity;
import com.vallavel.lida.ui.activity.PlantNewDetailsActivity;
import com.vallavel.lida.ui.adapter.CloudRecordFAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.AllEleOrderPresenter;
import com.vallavel.lida.ui.mvp.view.SearchResultView;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class CloudWholeFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, SearchResultView {


    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;


    private CloudRecordFAdapter recordAdapter;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_cloud_whole;
    }

    /**
     * Cleared in onDestroy only when the destroyed fragment is the stored one.
     */
    public static CloudWholeFragment instance;

    public static CloudWholeFragment getInstance() {

        if (instance == null) {

            instance = new CloudWholeFragment();

        }

        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        setupRefreshLayout();

        // recordAdapter is set by createAdapter. If it exists at this point it gets status type
        // "1", and otherwise this step is skipped.
        if (recordAdapter != null) {

            recordAdapter.setStatusType("1");

        }

        // Catches up on a visibility hint that arrived before the presenter existed.
        if (userVisible) {

            ((AllEleOrderPresenter) presenter).requestFirstRefresh();

        }

        // Only event type 669 triggers a reload, and other event types are ignored.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {

            if (eventMessage.type == 669) {

                ((AllEleOrderPresenter) presenter).requestFirstRefresh();
            }

        }, Throwable::printStackTrace));
    }

    /**
     * Logs every call, then reloads only while a presenter exists and the fragment has a context.
     */
    public void refreshData() {
        Log.e("--dev-", "全部 ");
        if (presenter != null && getContext() != null) {
            ((AllEleOrderPresenter) presenter).requestFirstRefresh();
        }
    }

    protected boolean userVisible = false;
    /**
     * searchSucceeded is set only in searchSuccessful and never reset, so after it is set,
     * becoming visible no longer reloads.
     */
    protected boolean searchSucceeded = false;

    // Loads the list when the page becomes visible, unless a search has already succeeded.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        if (getUserVisibleHint()) {

            userVisible = true;

            if (!searchSucceeded && presenter != null) {

                ((AllEleOrderPresenter) presenter).requestFirstRefresh();

            }

        } else {

            userVisible = false;
        }

    }


    private void setupRefreshLayout() {


        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }


    public AllEleOrderPresenter newPresenter() {
        return new AllEleOrderPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }




    /**
     * Each call replaces recordAdapter with a new adapter built from the context only. getAdapter
     * goes through here too.
     */
    public BaseAdapter createAdapter() {

        recordAdapter = new CloudRecordFAdapter(getContext());
        return recordAdapter;

    }

    @Override
    public BaseAdapterInter getAdapter() {

        return createAdapter();
    }

    private String params = new String();

    @Override
    public Object getRequestParams() {
        // Returns params, which this class never changes.
        return params;
    }

     @Override
    public void initListeners() {



    }



    @Override
    public void onItemClick(int position, Object data, View view) {

        EleOrderEntity entity = (EleOrderEntity) data;
        // order_status is compared with equals, so it must not be null. Status "2" opens
        // PendingPaymentDetailsActivity with type "1", and any other status opens
        // PlantNewDetailsActivity with shareurl "1".
        if (!entity.order_status.equals("2")) {

            ActivityNavigator.startActivityWithBundle(getContext(), PlantNewDetailsActivity.class,
                    new BundleBuilder().put("order_id", entity.order_id).put("position", position).
                            put("shareurl","1").getBundle());
        } else {

            ActivityNavigator.startActivityWithBundle(getContext(),  PendingPaymentDetailsActivity.class,
                    new BundleBuilder().put("order_id", entity.order_id).put("position", position).put("type","1").getBundle());
        }
    }

    @Override
    public void searchSuccessful() {

        // Called once a search succeeds, which stops setUserVisibleHint from reloading.
        searchSucceeded = true;

    }


}
