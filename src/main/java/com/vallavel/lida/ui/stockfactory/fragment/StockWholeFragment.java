/*
 * A paged order list backed by StockWholePresenter: the base recycler fragment draws rows with a
 * StockRecordFAdapter, and a row click opens one of two detail screens depending on that row's
 * order_status. The first page is requested on setup, on an EventMessage of type 669, on setData,
 * and whenever the fragment becomes visible before any load has succeeded. The presenter reports
 * success through searchSuccessful, which sets isDataSave and so stops further reloads on
 * visibility. A public static field exposes the most recently created instance.
 */
package com.vallavel.lida.ui.stockfactory.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.view.SearchResultView;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.stockfactory.activity.StockNewDetailsActivity;
import com.vallavel.lida.ui.stockfactory.activity.StockPayDetailsActivity;
import com.vallavel.lida.ui.stockfactory.adapter.StockRecordFAdapter;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockWholePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

/**
 * @content 我的囤货 的 全部
 */
public class StockWholeFragment extends BaseRecyclerFragment<StockWholePresenter> implements SwipeRefreshLayout.OnRefreshListener, SearchResultView {

    /**
     * Public handle to the latest instance; written only by newInstance and onDestroy.
     */
    public static StockWholeFragment fragment;

    private StockRecordFAdapter cloudRecordFAdapter;
    /**
     * Returned unchanged by getRequestParams and never reassigned, so requests always get an empty
     * string.
     */
    private String params = new String();

    /**
     * Mirrors the most recent user-visible hint.
     */
    protected boolean isVisible = false;
    /**
     * Set by searchSuccessful and never reset here; while it is false, each change to visible
     * requests the first page again.
     */
    protected boolean isDataSave = false;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private void initRefresh() {
        // Skipped when the bound SwipeRefreshLayout is absent.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Every call returns a new instance; the static field refers to the latest one until it is
     * destroyed.
     */
    public static StockWholeFragment newInstance() {
        fragment = new StockWholeFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this check, destroying an older instance after newInstance had replaced it would
        // clear the handle to the newer one.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public StockWholePresenter createPresenter() {
        return new StockWholePresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_cloud_whole;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public Object getRequestParams() {
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        cloudRecordFAdapter = new StockRecordFAdapter(getContext());
        return cloudRecordFAdapter;
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        EleOrderEntity item= (EleOrderEntity) o;
        // Any status other than "2" opens StockNewDetailsActivity with shareurl "1"; status "2"
        // opens StockPayDetailsActivity with type "1". Both also receive the order id and the row
        // position.
        if (!item.order_status.equals("2")) {
            ActivityNavigator.startActivityWithBundle(getContext(), StockNewDetailsActivity.class, new BundleBuilder().put("order_id",item.order_id).put("position",position).put("shareurl","1").getBundle());
        } else {
            ActivityNavigator.startActivityWithBundle(getContext(), StockPayDetailsActivity.class, new BundleBuilder().put("order_id",item.order_id).put("position",position).put("type","1").getBundle());
        }
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        initRefresh();

        // Tags the adapter with type "1" only if getAdapter has already created it.
        if (cloudRecordFAdapter != null) {
            cloudRecordFAdapter.setType("1");
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The optional "flag" argument is stored on the presenter before the first request is
            // sent.
            presenter.flag = arguments.getString("flag");
        }
        presenter.requestFirstRefresh();
        // Reloads the first page on every EventMessage of type 669; errors are only printed. The
        // subscription is handed to addRxBus.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(aClass -> {
            if (aClass.type == 669) {
                presenter.requestFirstRefresh();
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()){
            isVisible = true;
            if (!isDataSave){
                // The presenter may still be null when the hint changes, so the request is skipped
                // then.
                if (presenter!=null){
                    presenter.requestFirstRefresh();
                }
            }
        }else {
            isVisible = false;
        }
    }

    public void setData() {
        Log.e("--shy-", "全部 ");
        // Does nothing when there is no presenter or no context.
        if (presenter != null && getContext() != null){
            presenter.requestFirstRefresh();
        }
    }

    @Override
    public void searchSuccessful() {
        isDataSave = true;
    }
}
