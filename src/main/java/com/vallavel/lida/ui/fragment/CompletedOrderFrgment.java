/*
 * Lists orders in an AllOrderAdapter backed by a CompletedOrderPresenter and lets a goods line
 * start a refund request. The fragment is the adapter's action listener, but only goods-line
 * clicks and row taps do anything, while the other order actions and payment callbacks are empty.
 * The first load starts from initListeners and repeats when the refund screen, request code 202,
 * returns. getParams_2 always returns "0".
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
import com.vallavel.lida.ui.mvp.presenter.CompletedOrderPresenter;
import com.vallavel.lida.ui.mvp.view.PayView3;
import com.vallavel.lida.ui.mvp.model.OrderBean;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.ui.mvp.model.WeChatPayInfo;

/**
 * 已完成订单
 */
public class CompletedOrderFrgment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener,
        AllOrderAdapter.OrderActionListener, PayView3 {

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_all_order;
    }

    private static PaidOrderFragment paidOrderFragment;



    @BindView(R.id.lay_body)
    FrameLayout layBody;


    public BaseAdapter createAdapter() {
        return new AllOrderAdapter(getContext(), this);
    }

    @Override
    public void payOrder(int position) {

    }

    /**
     * @param adapterPosition
     * @param position        当前子对象所在的位置
     */
    @Override
    public void onGoodsChildClick(int adapterPosition, int position) {

        // adapterPosition indexes the order in the base adapter's data and position indexes that
        // order's goods list. Either index out of range throws.
        OrderBean bean = (OrderBean) adapter.getData().get(adapterPosition);
        OrderBean.GoodsBean goodsBean = bean.goods.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.order_id);
        bundle.putSerializable("bean", goodsBean);
        // Request code 202 is the value onActivityResult checks before reloading.
        startActivityForResult(ReFundApplyActivity.class, bundle, 202);
    }

    @Override
    public void showWeChatPay(WeChatPayInfo weChatPayInfo, int position) {

    }

    @Override
    public void showPayMessage(String message, int position) {

    }




    public CompletedOrderPresenter newPresenter() {
        return new CompletedOrderPresenter();
    }

    @Override
    public void cancelOrder(int position) {

    }

    @Override
    public void confirmReceipt(int position) {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void deleteOrder(int position) {

    }

    @Override
    public void applyRefund(int position) {

    }

    @Override
    public void remindDelivery(int position) {

    }

    @Override
    public void showPayStatus(int aliPayInfo) {

    }




    @Override
    public BaseAdapterInter getAdapter() {

        return createAdapter();
    }

    @Override
    public Object getParams_2() {

        return "0";
    }


    /**
     * The first fetch is started here, when listeners are set up, rather than in initThings.
     */
    @Override
    public void initListeners() {
        ((CompletedOrderPresenter) presenter).getData();
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads on any result code, including a cancelled refund screen, as long as the request
        // code is 202.
        if (requestCode == 202) {//申请退款回掉
            ((CompletedOrderPresenter) presenter).getData();

        }
    }
    @Override
    public void onItemClick(int position, Object data, View view) {

        // Only the order id goes to the details page, and data must be an OrderBean.
        OrderBean model = (OrderBean) data;

        Bundle bundle = new Bundle();
        bundle.putString("id", model.order_id);

        startActivity(OrderDetailsActivity.class, bundle);


    }

}
