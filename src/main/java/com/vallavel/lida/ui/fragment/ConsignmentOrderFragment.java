/*
 * Lists orders with AllOrderAdapter and CompletedOrderPresenter, and getParams_2 returns the fixed
 * string "10". Data is fetched when listeners are set up, whenever the fragment is shown again,
 * and when the refund screen returns. A first refresh is also requested on resume. A tapped order
 * opens OrderDetailsActivity with its order_id, and applyRefund opens ReFundApplyActivity for the
 * order at that position; its result triggers a reload.
 */
package com.vallavel.lida.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.OrderDetailsActivity;
import com.vallavel.lida.ui.activity.ReFundApplyActivity;
import com.vallavel.lida.ui.adapter.AllOrderAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.OrderBean;
import com.vallavel.lida.ui.mvp.presenter.CompletedOrderPresenter;
import com.vallavel.lida.ui.mvp.view.PayView3;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.ui.mvp.model.WeChatPayInfo;

/**
 * 代销订单
 */
public class ConsignmentOrderFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, AllOrderAdapter.OrderActionListener, PayView3 {
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    private static PaidOrderFragment paidOrderFragment;
    @Override
    public int provideLayoutId() {
        return R.layout.fragment_all_order;
    }

    public BaseAdapter createAdapter() {
        // The fragment is passed as the adapter's OrderActionListener, so row actions call the
        // methods below.
        return new AllOrderAdapter(getContext(), this);
    }


    public CompletedOrderPresenter newPresenter() {
        return new CompletedOrderPresenter();
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        return "10";
    }


    @Override
    public void initListeners() {
        ((CompletedOrderPresenter) presenter).getData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 202, the one applyRefund uses, triggers a reload. The result code is
        // not checked, so a cancelled refund screen also reloads.
        switch (requestCode) {
            case 202:
                ((CompletedOrderPresenter) presenter).getData();
                break;
        }
    }

    @Override
    protected void onFragmentResume(boolean first, boolean isViewDestroyed) {
        // onResume also calls requestFirstRefresh.
        super.onFragmentResume(first, isViewDestroyed);
        ((CompletedOrderPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes shown; hiding it changes nothing here.
        if (!hidden) {
            ((CompletedOrderPresenter) presenter).getData();
        }
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        OrderBean bean = (OrderBean) data;
        Bundle bd = new Bundle();
        bd.putString("id", bean.order_id);
        startActivity(OrderDetailsActivity.class, bd);
    }


    @Override
    public void onResume() {
        super.onResume();
        ((CompletedOrderPresenter) presenter).requestFirstRefresh();
    }


    @Override
    public void payOrder(int position) {

    }

    @Override
    public void remindDelivery(int position) {

    }

    @Override
    public void showPayStatus(int position) {

    }

    @Override
    public void showWeChatPay(WeChatPayInfo response, int position) {

    }

    @Override
    public void showPayMessage(String success, int position) {

    }

    @Override
    public void confirmReceipt(int position) {

    }

    @Override
    public void applyRefund(int position) {
        // position indexes the adapter's current data, so it must match the row that reported the
        // action.
        OrderBean bean = (OrderBean) adapter.getData().get(position);
        Bundle bd = new Bundle();
        bd.putString("id", bean.order_id);
        // Request code 202 ties this launch to the reload in onActivityResult.
        startActivityForResult(ReFundApplyActivity.class, bd, 202);
    }

    @Override
    public void deleteOrder(int position) {

    }

    @Override
    public void onGoodsChildClick(int orderPosition, int goodsPosition) {

    }


    @Override
    public void cancelOrder(int position) {

    }
}
