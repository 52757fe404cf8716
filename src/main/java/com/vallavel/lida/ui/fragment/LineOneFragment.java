/*
 * Shows a pull-to-refresh list of orders backed by CustomerSalesFromPresenter and LineOneAdapter,
 * with an optional search key. initThings loads the first page and subscribes to RxBus search
 * events. A matching event, like a pull-to-refresh, sets searchKey, moves the presenter back to
 * page 1 and requests a refresh. getParams_2 exposes searchKey. The ProgressView2 callbacks either
 * show the hint panel with the no-data or no-search text, or hide it.
 */
package com.vallavel.lida.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.LookDetailsActivity;
import com.vallavel.lida.ui.adapter.LineOneAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.AnSwipeMeEntity;
import com.vallavel.lida.ui.mvp.presenter.CustomerSalesFromPresenter;
import com.vallavel.lida.ui.mvp.view.ProgressView2;
import com.vallavel.lida.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;

import java.io.IOException;

/**
 * des:订单查询(当前登录代理待发给我的订单)
 */
public class LineOneFragment extends BaseRecyclerFragment implements ProgressView2 {
    private static LineOneFragment instance;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;
    @BindView(R.id.textview)
    TextView textview;

    Dialog loadingDialog = null;

    /**
     * Search key shared by the event handler, onRefresh, hideProgress and getParams_2. It starts
     * as "0", and hideProgress and onRefresh put it back to "0".
     */
    private String searchKey = "0";

    /**
     * Builds a new LineOneAdapter on every call, and getAdapter delegates here, so getAdapter also
     * returns a fresh instance each time.
     */
    public BaseAdapter createAdapter() {
        return new LineOneAdapter(getContext());
    }

    public CustomerSalesFromPresenter newPresenter() {
        return new CustomerSalesFromPresenter();
    }

    /**
     * Shows the hint panel with the no-data text; no progress indicator is touched here.
     */
    @Override
    public void showProgress() {
        Log.e("--shy--", "33333: ");
        hideLinear.setVisibility(View.VISIBLE);
        textview.setText(getString(R.string.no_data));
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_line_one;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Puts the search key back to "0", so getParams_2 returns "0" from here on, and shows the hint
     * panel with the no-search text.
     */
    @Override
    public void hideProgress() {
        searchKey = "0";
        hideLinear.setVisibility(View.VISIBLE);
        textview.setText(getString(R.string.no_search));
    }

    /**
     * Hides the hint panel so only the list area remains visible.
     */
    @Override
    public void showProgressError() {
        hideLinear.setVisibility(View.GONE);
    }

    /**
     * Closes the dialog opened by DialogUtils.showProgress before the base error handling runs, so
     * a failed search does not leave the searching dialog on screen.
     */
    @Override
    public void onErrorFail(int mode, String errorMsg, View.OnClickListener refreshListener) {
        DialogUtils.dismiss();
        super.onErrorFail(mode, errorMsg, refreshListener);
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        return searchKey;
    }

    @Override
    public void initListeners() {

    }

    /**
     * Loads the first page after the base setup, then listens for search events. Only code 2041
     * with first "1" is handled here. For example, an event (2041, "1", "abc") shows the searching
     * dialog, sets searchKey to "abc" and reloads from page 1, while (2041, "2", "abc") is ignored
     * by this fragment and matched by LineTwoFragment.
     */
    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);

        ((CustomerSalesFromPresenter) presenter).getData();
        //搜索
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(messageEvent -> {
            if (messageEvent.code == 2041&&messageEvent.first.equals("1")) {
                loadingDialog = DialogUtils.showProgress(getContext(), getString(R.string.in_search));
                searchKey = messageEvent.second;
                ((CustomerSalesFromPresenter) presenter).page = 1;
                ((CustomerSalesFromPresenter) presenter).requestDataRefresh();
            }
        }, Throwable::printStackTrace));

    }

    /**
     * Serializes the tapped record to a string and opens LookDetailsActivity with type "1" and
     * that string under "ss". If serialization throws IOException, the start call is skipped and a
     * toast says the details cannot be shown.
     */
    @Override
    public void onItemClick(int position, Object item, View view) {
        AnSwipeMeEntity record = (AnSwipeMeEntity) item;
        // 序列化对象到string
        String ss = null;
        try {
            ss = OrmliteSaveUntil.SceneList2String(record);
            ActivityNavigator.startActivityWithBundle(getContext(), LookDetailsActivity.class, new BundleBuilder().put("type","1").put("ss",ss).getBundle());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(getContext(),getString(R.string.unable_details));
        }
    }
    /**
     * Pull-to-refresh drops any search: searchKey goes back to "0" and the presenter restarts at
     * page 1 before the refresh request.
     */
    @Override
    public void onRefresh() {
        searchKey = "0";
        ((CustomerSalesFromPresenter) presenter).page = 1;
        ((CustomerSalesFromPresenter) presenter).requestDataRefresh();
    }
}
