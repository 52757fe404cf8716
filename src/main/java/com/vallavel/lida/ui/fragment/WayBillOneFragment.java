/*
 * Lists the user's sent orders with MineSendPresenter and WayBillOneFragmentAdapter; tapping an
 * order opens MineOrderContentActivity with its order_id. initThings loads the first page, and
 * pull-to-refresh reloads from the first page and hides the load-more footer.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MineOrderContentActivity;
import com.vallavel.lida.ui.adapter.WayBillOneFragmentAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.Order;
import com.vallavel.lida.ui.mvp.presenter.MineSendPresenter;
import com.vallavel.lida.ui.mvp.view.DialogView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.footer.LoadMoreFooterView;

public class WayBillOneFragment extends BaseRecyclerFragment implements DialogView {
    private static WayBillOneFragment instance;
    private String params = new String();

    public BaseAdapter newAdapter() {
        return new WayBillOneFragmentAdapter(getContext());
    }

    public MineSendPresenter newPresenter() {
        return new MineSendPresenter();
    }


    @Override
    public void onItemClick(int position, Object object, View view) {
        Order selItem = (Order) object;
        // Only order_id is passed; WayBillTwoFragment opens the same screen with an extra type of
        // "cloud".
        Bundle bundle = new BundleBuilder().put("order_id", selItem.order_id).getBundle();
        ActivityNavigator.startActivityWithBundle(getContext(), MineOrderContentActivity.class, bundle);

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_way_bill_one_fragment;
    }


    private void initData() {
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        ((MineSendPresenter) presenter).requestFirstRefresh();
        initData();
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
        ((MineSendPresenter) presenter).requestFirstRefresh();
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }
}
