/*
 * Lists WayBillTwo records with MineCloudPresenter2 and WayBillTwoAdapter; tapping one opens
 * MineOrderContentActivity with its order_id and a type of "cloud". initThings loads the first
 * page, and pull-to-refresh reloads from the first page and hides the load-more footer.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MineOrderContentActivity;
import com.vallavel.lida.ui.adapter.WayBillTwoAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.vallavel.lida.ui.mvp.presenter.MineCloudPresenter2;
import com.vallavel.lida.ui.mvp.view.PopupView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.footer.LoadMoreFooterView;

public class WayBillTwoFragment extends BaseRecyclerFragment implements PopupView {
    private static WayBillTwoFragment instance;
    private String params = new String();

    public BaseAdapter newAdapter() {
        return new WayBillTwoAdapter(getContext());
    }

    public MineCloudPresenter2 newPresenter() {
        return new MineCloudPresenter2();
    }

    @Override
    public void onItemClick(int position, Object object, View view) {
        WayBillTwo order = (WayBillTwo) object;
        // The type extra "cloud" marks this entry apart from WayBillOneFragment's, which sends
        // only order_id.
        Bundle bundle = new BundleBuilder().put("order_id", order.order_id).put("type", "cloud").getBundle();
        ActivityNavigator.startActivityWithBundle(getContext(), MineOrderContentActivity.class, bundle);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_way_bill_two;
    }


    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        ((MineCloudPresenter2) presenter).requestFirstRefresh();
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
    public Object getRequestParams() {
        // Empty string; nothing here assigns params.
        return params;
    }

    @Override
    public void initListeners() {

    }

    /**
     * Replaces the base refresh: loading restarts from the first page and the inherited load-more
     * footer is set to GONE.
     */
    @Override
    public void onRefresh() {
        ((MineCloudPresenter2) presenter).requestFirstRefresh();
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }
}
