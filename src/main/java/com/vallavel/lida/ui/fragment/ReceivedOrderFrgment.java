/*
 * Lists orders through a CompletedOrderPresenter and AllOrderAdapter, with this fragment acting as
 * the adapter's OrderActionListener. Tapping an order opens OrderDetailsActivity, and tapping one
 * of its goods opens ReFundApplyActivity. Confirming receipt calls operateOrder, and the PayView3
 * callback showPayMessage then removes that row. A first-page reload runs from both
 * onFragmentResume and onResume, and getData runs when listeners are set up and when the fragment
 * becomes visible.
 */
package com.vallavel.lida.ui.fragment;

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

public class ReceivedOrderFrgment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, AllOrderAdapter.OrderActionListener, PayView3 {


    private static PaidOrderFragment paidOrderFragment;
    @BindView(R.id.lay_body)
    FrameLayout layBody;


    @Override
    protected void onFragmentResume(boolean isFirstResume, boolean isResume) {
        // Base handling runs first, then a first-page reload on every such callback, not only the
        // first.
        super.onFragmentResume(isFirstResume, isResume);
        ((CompletedOrderPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible loads data; hiding does nothing.
        if (!hidden) {
            ((CompletedOrderPresenter) presenter).getData();
        }
    }

    public BaseAdapter createAdapter() {
        return new AllOrderAdapter(getContext(), this);
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public void onGoodsChildClick(int groupPosition, int childPosition) {
        // groupPosition indexes the adapter's data and childPosition the order's goods list, so
        // both must be in range; 202 identifies this request in the result callback.
        OrderBean bean = (OrderBean) adapter.getData().get(groupPosition);
        OrderBean.GoodsBean goodsBean = bean.goods.get(childPosition);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.order_id);
        bundle.putSerializable("bean", goodsBean);

        startActivityForResult(ReFundApplyActivity.class, bundle, 202);
    }

    @Override
    public void remindDelivery(int groupPosition) {

    }

    @Override
    public void confirmReceipt(int groupPosition) {
        // groupPosition is passed through so that showPayMessage can find and remove the same row.
        OrderBean bean = (OrderBean) adapter.getData().get(groupPosition);
        ((CompletedOrderPresenter) presenter).operateOrder(bean.order_id, "confirm", groupPosition);
    }

    @Override
    public void cancelOrder(int groupPosition) {

    }

    @Override
    public void payOrder(int groupPosition) {

    }

    @Override
    public void applyRefund(int groupPosition) {

    }

    @Override
    public void deleteOrder(int groupPosition) {

    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showPayStatus(int position) {

    }

    public CompletedOrderPresenter buildPresenter() {
        return new CompletedOrderPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public Object getParams_2() {
        // A constant; no state in this fragment affects it.
        return "20";
    }

    @Override
    public void initListeners() {
        ((CompletedOrderPresenter) presenter).getData();
    }

    @Override
    public void onResume() {
        // This reload runs separately from the one in onFragmentResume.
        super.onResume();
        ((CompletedOrderPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public void onItemClick(int position, Object data, View viewClicked) {
        OrderBean bean = (OrderBean) data;
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.order_id);
        // Only the order id is passed to the details screen.
        startActivity(OrderDetailsActivity.class, bundle);
    }

    @Override
    public void showPayMessage(String message, int groupPosition) {
        // message is not used; the row at groupPosition gets state "43" and is then removed, so
        // later indices shift down by one.
        OrderBean bean = (OrderBean) adapter.getData()
                .get(groupPosition);
        bean.order_state = "43";
        toast("确认收货成功");
        adapter.remove(groupPosition);
    }

    @Override
    public void showWeChatPay(WeChatPayInfo weChatPayInfo, int position) {

    }


}
