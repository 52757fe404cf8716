/*
 * Shows the pending-payment order list in a pull-to-refresh recycler and keeps it in step with the
 * payment detail screen. The base fragment drives setup through createPresenter, provideLayoutId,
 * getAdapter and initThings. initThings copies the "flag" argument into the presenter, loads the
 * list, and reloads again whenever a bus event with code 669 arrives. Tapping a row opens
 * StockPayDetailsActivity with the row's order id, index and type "2". setData later either drops
 * that one row or reloads the whole list. Becoming visible reloads the list only until
 * searchSuccessful has run.
 */
package com.vallavel.lida.ui.stockfactory.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.view.SearchView2;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.stockfactory.activity.StockPayDetailsActivity;
import com.vallavel.lida.ui.stockfactory.adapter.StockRecordFAdapter;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockPendingPresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

/**
 * 待付款
 */

public class StockPendingFragment extends BaseRecyclerFragment<StockPendingPresenter> implements
        SwipeRefreshLayout.OnRefreshListener,SearchView2{

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Returned by getParams_2; nothing in this class changes it from its initial empty string.
     */
    private String params = new String();
    public static StockPendingFragment fragment;
    protected boolean isVisible = false;
    /**
     * Set by searchSuccessful and not cleared in this class, so after that call setUserVisibleHint
     * stops reloading.
     */
    protected boolean isDataSave = false;

    /**
     * Skips the setup when refreshLayout is not bound; otherwise a pull calls this fragment's
     * onRefresh.
     */
    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent,
                    R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Every call returns a new instance; the static field refers to the latest one until it is
     * destroyed.
     */
    public static StockPendingFragment newInstance() {
        fragment = new StockPendingFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static field is cleared only if it still points here, so destroying an older
        // instance after newInstance made a newer one keeps the newer reference.
        if (fragment == this) {
            fragment = null;
        }
    }


    @Override
    public StockPendingPresenter createPresenter() {
        return new StockPendingPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_cloud_pending;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new StockRecordFAdapter(getContext());
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View contentView, Bundle savedInstanceState) {
        super.initThings(contentView, savedInstanceState);
        initRefresh();
        // The flag is copied before the first request so that load uses it; with no arguments, the
        // presenter's flag is left as it was.
        Bundle bundle = getArguments();
        if (bundle != null) {
            presenter.flag = bundle.getString("flag");
        }
        presenter.requestDataRefresh();

        // Only code 669 triggers a reload and other codes are ignored; an error is printed, and
        // under RxJava's rules it ends this subscription.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    if (eventMessage.code == 669) {
                       presenter.requestDataRefresh();
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public void onItemClick(int i, Object itemModel, View view) {
        EleOrderEntity entity = (EleOrderEntity) itemModel;
        // The index and type "2" passed here are the same kind of values setData takes to remove a
        // single row.
        ActivityNavigator.startActivityWithBundle(getContext(), StockPayDetailsActivity.class,
                new BundleBuilder()
                        .put("order_id", entity.order_id)
                        .put("position", i)
                        .put("type","2")
                        .getBundle());

    }

    /**
     * For type "2", removes the row at position only when position is below the row count, so
     * position 3 with 3 rows changes nothing; any other type reloads the list. Both paths return
     * early when the fragment has no context, and type must not be null.
     */
    public void setData(int position,String type) {
        if (type.equals("2")) {
            Log.e("--dev-","待付款 ");
            if (adapter==null || getContext() == null){
                return ;
            }
            Log.e("--dev-","待付款11 "+adapter.getData().size()+"//position="+position);
            if (position < adapter.getData().size()){
                Log.e("--dev-","待付款333 ");
                adapter.remove(position);
            }
        } else {
            if (presenter == null || getContext() == null){
                return;
            }
            presenter.requestDataRefresh();
        }
    }

    @Override
    public void searchSuccessful() {
        isDataSave = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the presenter exists, hence the null check before reloading.
        if (getUserVisibleHint()) {
            isVisible = true;
            if (!isDataSave && presenter != null) {
                presenter.requestDataRefresh();
            }
        } else {
            isVisible = false;
        }
    }
}
