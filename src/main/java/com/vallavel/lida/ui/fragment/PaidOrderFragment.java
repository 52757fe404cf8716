/*
 * Lists orders in a recycler view and runs actions on them through CompletedOrderPresenter.
 * Tapping a row opens order details. The adapter's action callbacks can cancel an order or start a
 * payment, and the results arrive in showWeChatPay and showPayMessage together with the row
 * position. The list reloads on creation, on two bus event types, when the fragment is shown again
 * and on each resume. A Handler field turns a map-shaped payment result into a toast followed by a
 * reload.
 */
package com.vallavel.lida.ui.fragment;

import android.annotation.SuppressLint;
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
import com.vallavel.lida.ui.adapter.AllOrderAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.CompletedOrderPresenter;
import com.vallavel.lida.ui.mvp.view.PayView3;
import com.vallavel.lida.ui.mvp.model.OrderBean;
import com.vallavel.lida.ui.mvp.model.PayResult;
import com.vallavel.lida.ui.widget.dialog.ChosePayDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

import java.util.Map;

/**
 * 已付款订单
 */
public class PaidOrderFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, AllOrderAdapter.OrderActionListener, PayView3 {

    private static PaidOrderFragment instance;

    @BindView(R.id.lay_body)
    FrameLayout layBody;

    public CompletedOrderPresenter newPresenter() {
        return new CompletedOrderPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_all_order;
    }

    /**
     * Stable ids are enabled, so the adapter must return a fixed id for each order for
     * RecyclerView to match rows across updates.
     */
    public BaseAdapter createAdapter() {
        AllOrderAdapter allOrderAdapter = new AllOrderAdapter(getContext(), this);
        allOrderAdapter.setHasStableIds(true);
        return allOrderAdapter;
    }

    @Override
    public void onItemClick(int position, Object value, View from) {
        // value is the tapped row's OrderBean. Only its order_id is passed to the details screen,
        // under the key "id".
        OrderBean refundBean = (OrderBean) value;
        Bundle mBundle = new Bundle();
        mBundle.putString("id", refundBean.order_id);

        startActivity(OrderDetailsActivity.class, mBundle);
    }

    @Override
    public void confirmReceipt(int position) {

    }

    @Override
    public void cancelOrder(int position) {
        // position indexes the adapter's current data and is passed with the request, so the reply
        // can find the same row.
        OrderBean data = (OrderBean) adapter.getData().get(position);
        ((CompletedOrderPresenter) presenter).operateOrder(data.order_id, "cancel", position);
    }

    @Override
    public void payOrder(int position) {
        OrderBean data = (OrderBean) adapter.getData().get(position);
        ChosePayDialog chosePayDialog = new ChosePayDialog(getContext());
        chosePayDialog.show();
        // The first pay option only shows a toast and closes the dialog; no payment request is
        // made.
        chosePayDialog.llZfb.setOnClickListener(view -> {
            toast("支付宝功能暂时关闭");
            chosePayDialog.dismiss();
        });
        // The second option closes the dialog and asks the presenter for payment data for this
        // order and row.
        chosePayDialog.llWx.setOnClickListener(view -> {
            chosePayDialog.dismiss();
            ((CompletedOrderPresenter) presenter).requestWxPay(data.order_id, position);
        });
    }

    @Override
    public void deleteOrder(int position) {

    }

    @Override
    public void remindDelivery(int position) {

    }

    @Override
    public void showPayStatus(int position) {

    }

    @Override
    public void applyRefund(int position) {

    }

    @Override
    public void onGoodsChildClick(int position, int childPosition) {

    }

    @Override
    public void showWeChatPay(WeChatPayInfo payInfo, int position) {
        // Hands the payment info to WeChatShare.pay. The position argument is not used here.
        WeChatShare.pay(getContext(), payInfo);
    }

    @Override
    public void showPayMessage(String message, int position) {
        // Sets the order's state, shows the cancel-success toast and removes the row at the
        // position passed with the request. The message argument is not displayed.
        OrderBean data = (OrderBean) adapter.getData().get(position);
        data.order_state = "43";

        toast("取消订单成功");
        adapter.remove(position);
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        // Always returns "0" as the second request parameter.
        return "0";
    }

    /**
     * Triggers a load here as well. initThings, onHiddenChanged and the resume callbacks also
     * load, so a new fragment issues several requests.
     */
    @Override
    public void initListeners() {
        ((CompletedOrderPresenter) presenter).getData();
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        ((CompletedOrderPresenter) presenter).getData();
        // Event types 69 and 2072 each show a toast and then reload; any other type is ignored.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(mIntegers -> {
            if (mIntegers.type == 69) {

                toast("支付成功");
                ((CompletedOrderPresenter) presenter).getData();
            } else if (mIntegers.type == 2072) {
                toast("支付失败");
                ((CompletedOrderPresenter) presenter).getData();
            }

        }));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            ((CompletedOrderPresenter) presenter).getData();
        }
    }

    @Override
    protected void onFragmentResume(boolean first, boolean isFragmentVisible) {
        // Requests the first page on every call, whatever the values of first and
        // isFragmentVisible are.
        super.onFragmentResume(first, isFragmentVisible);
        ((CompletedOrderPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public void onResume() {
        // Reloads the first page each time the fragment resumes.
        super.onResume();
        ((CompletedOrderPresenter) presenter).requestFirstRefresh();
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The cast is unchecked, so an obj that is not a Map throws ClassCastException
                    // here.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功");
                    } else {
                        toast("支付失败");
                        Log.e("--zfb-", resultInfo);
                    }
                    ((CompletedOrderPresenter) presenter).getData();
                    break;

                default:
                    break;
            }
        }
    };
}
