/*
 * Shows the user's order list and turns each row action into a presenter call, then updates the
 * list when the presenter reports back. Row actions from the adapter (cancel, confirm, pay,
 * delete, refund) look up the OrderBean at the given adapter position and pass its order_id and
 * that position to the CompletedOrderPresenter. Callbacks such as showPayMessage and showPayStatus
 * use the same position to patch or remove the row. Payment results from the RxBus subscription or
 * from resultHandler end in a full reload through getData. Returning from the refund screen and
 * the fragment being shown again also reload the list.
 */
package com.vallavel.lida.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.OrderDetailsActivity;
import com.vallavel.lida.ui.activity.ReFundApplyActivity;
import com.vallavel.lida.ui.adapter.AllOrderAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.OrderBean;
import com.vallavel.lida.ui.mvp.model.PayResult;
import com.vallavel.lida.ui.mvp.presenter.CompletedOrderPresenter;
import com.vallavel.lida.ui.mvp.view.PayView3;
import com.vallavel.lida.ui.widget.dialog.ChosePayDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.share.WeChatShare;

import java.util.Map;

public class AllOrderFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, AllOrderAdapter.OrderActionListener,
        PayView3 {

    private static AllOrderFragment instance;

    @BindView(R.id.lay_body)
    FrameLayout layBody;

    public BaseAdapter createAdapter() {
        return new AllOrderAdapter(getContext(), this);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        ((CompletedOrderPresenter) presenter).getData();
        // The subscription is handed to addRxBus so the base class holds it along with the
        // fragment. After the success or failure toast, the whole list is fetched again so the
        // paid order shows its new state.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // 2072: payment failed, 69: payment succeeded; other events are ignored
            String msg;
            if (eventMessage.code == 2072) {
                msg = "支付失败";
            } else if (eventMessage.code == 69) {
                msg = "支付成功";
            } else {
                return;
            }
            toast(msg);
            ((CompletedOrderPresenter) presenter).getData();
        }));
    }

    @Override
    public BasePresenter createPresenter() {
        return createOrderPresenter();
    }

    @Override
    public void applyRefund(int postion) {
        // Positions come straight from the adapter callback and index adapter.getData() directly,
        // so they must still match the current list. The same holds for every row action below.
        OrderBean orderBean = (OrderBean) adapter.getData().get(postion);
        Bundle bundle = new Bundle();
        bundle.putString("id", orderBean.order_id);
        // Request code 202 is the one onActivityResult checks to reload the list after the refund
        // screen closes.
        startActivityForResult(ReFundApplyActivity.class, bundle, 202);
    }

    @Override
    public void remindDelivery(int postion) {
    }

    @Override
    public void cancelOrder(int postion) {
        OrderBean orderBean = (OrderBean) adapter.getData().get(postion);
        ((CompletedOrderPresenter) presenter).operateOrder(orderBean.order_id, "cancel", postion);
    }

    @Override
    public void payOrder(int postion) {
        OrderBean orderBean = (OrderBean) adapter.getData().get(postion);
        // Only the WeChat row of the dialog starts a payment. The other row just shows a notice
        // that this payment option is turned off and closes the dialog.
        ChosePayDialog dialog = new ChosePayDialog(getContext());
        dialog.show();
        dialog.llZfb.setOnClickListener(view -> {
            toast("支付宝功能暂时关闭");
            dialog.dismiss();
        });
        dialog.llWx.setOnClickListener(view -> {
            dialog.dismiss();
            ((CompletedOrderPresenter) presenter).requestWxPay(orderBean.order_id, postion);
        });

    }

    @Override
    public void confirmReceipt(int postion) {
        OrderBean orderBean = (OrderBean) adapter.getData().get(postion);
        ((CompletedOrderPresenter) presenter).operateOrder(orderBean.order_id, "confirm", postion);
    }

    @Override
    public void deleteOrder(int postion) {
        OrderBean orderBean = (OrderBean) adapter.getData().get(postion);
        ((CompletedOrderPresenter) presenter).queryPayStatus(orderBean.order_id, postion);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompletedOrderPresenter) presenter).requestFirstRefresh();
    }

    @Override
    protected void onFragmentResume(boolean isResume, boolean isFirstVisible) {
        super.onFragmentResume(isResume, isFirstVisible);

        ((CompletedOrderPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        OrderBean orderBean = (OrderBean) data;
        Bundle bundle = new Bundle();
        bundle.putString("id", orderBean.order_id);
        // Opens order details with only the order id. Unlike the refund screen, returning from
        // here does not reload the list.
        startActivity(OrderDetailsActivity.class, bundle);
    }

    @Override
    public void onGoodsChildClick(int postion, int chilidPosition) {
        OrderBean orderBean = (OrderBean) adapter.getData().get(postion);
        // chilidPosition indexes the goods inside that order. Unlike applyRefund, this also passes
        // the chosen goods item under "bean", with the same request code 202.
        OrderBean.GoodsBean cellItem = orderBean.goods.get(chilidPosition);
        Bundle bundle = new Bundle();
        bundle.putString("id", orderBean.order_id);
        bundle.putSerializable("bean", cellItem);
        startActivityForResult(ReFundApplyActivity.class, bundle, 202);
    }

    @Override
    public void showWeChatPay(WeChatPayInfo bean, int postion) {
        // Only starts the payment with the info the presenter fetched; this method neither waits
        // for nor handles the outcome.
        WeChatShare.pay(getContext(), bean);
    }

    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message handlerMsg) {
            switch (handlerMsg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) handlerMsg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功");
                    } else {
                        toast("支付失败");
                        Log.e("--zfb-", resultInfo);
                    }
                    ((CompletedOrderPresenter) presenter).getData();
                    break;
                }

            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 202 reloads for any result code, including when the user leaves the refund
        // screen without submitting.
        if (requestCode == 202) {
            ((CompletedOrderPresenter) presenter).getData();
        }
    }

    public CompletedOrderPresenter createOrderPresenter() {
        return new CompletedOrderPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Each call builds a new AllOrderAdapter with this fragment as its action listener; the
        // base class decides when to call it.
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        // Supplies an empty string whenever the base class asks for the second request parameter.
        return "";
    }

    @Override
    public void showPayMessage(String msg, int postion) {

        OrderBean orderBean = (OrderBean) adapter.getData().get(postion);
        String strMsg;
        // Both branches write the same order_state value "43"; only the toast differs. "cancel"
        // gives the cancel-success text, and any other msg gives the receipt-confirmed text.
        if (msg.equals("cancel")) {
            orderBean.order_state = "43";
            strMsg = "取消订单成功";
        } else {
            orderBean.order_state = "43";
            strMsg = "确认收货成功";
        }
        toast(strMsg);
        // Only that row is redrawn, without reloading the list.
        adapter.notiItemChanged(postion);
    }

    @Override
    public void showPayStatus(int postion) {

        // Removing by position shifts later rows up, so a position held by another pending
        // callback may then point at a different order.
        adapter.remove(postion);
        toast("删除成功");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads whenever a hide/show switch makes this fragment visible again.
        if(!hidden)((CompletedOrderPresenter) presenter).getData();
    }

}
