/*
 * Shows one order's receiver, amounts, goods list and state-dependent action buttons. initThings
 * reads the order id from the intent, creates the goods adapter and asks OrderPresenter2 for the
 * details. showOrder then fills the screen and wires the two bottom buttons according to
 * order_state. Cancel, pay and confirm go back through the presenter, which answers through
 * showOrderPay or showOrderError. An RxBus subscription shows a toast for two event types and
 * reloads the details on one of them.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.adapter.OrderDetailsAdapter;
import com.vallavel.lida.ui.mvp.presenter.OrderPresenter2;
import com.vallavel.lida.ui.mvp.view.OrderView;
import com.vallavel.lida.ui.mvp.model.OrderBean;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.TitleBar;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity implements OrderView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_zongcost)
    TextView tvZongcost;
    @BindView(R.id.tv_order_zongcost)
    TextView tvOrderZongcost;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_gopay)
    TextView tvGopay;
    /**
     * Id taken from the launching intent. It is used for loading, cancelling and the refund
     * bundle, while pay and confirm use order_id from the loaded bean.
     */
    String orderId;
    String orderState = "0";// 订单状态:0从未支付,10已支付20已发货30交易完成
    /**
     * Created in initThings before the first load, so showOrder always finds it set.
     */
    OrderDetailsAdapter adapter;

    public OrderPresenter2 newPresenter() {
        return new OrderPresenter2();
    }

    /**
     * Fills every field from the loaded order, then picks the button labels, visibility and
     * handlers from order_state. Each call replaces the handlers, so a reload after confirm or
     * payment rewires the buttons for the new state.
     */
    @Override
    public void showOrder(OrderBean orderBean) {
        tvName.setText(orderBean.receiver);
        tvPhone.setText(orderBean.mobile);
        // The four address parts are joined with no separator. For example, "A", "B", "C" and "D
        // 1" display as "ABCD 1".
        tvAddress.setText(orderBean.province_name + orderBean.city_name + orderBean.district_name + orderBean.address);
        tvZongcost.setText(orderBean.total_price);
        tvOrderZongcost.setText(orderBean.total_cost);
        tvFreight.setText(orderBean.total_transport);
        tvOrderId.setText(orderBean.order_number);
        tvOrderTime.setText(orderBean.order_time);
        adapter.setData(orderBean.goods);
        // The goods list only redraws after the adapter is told its data changed.
        adapter.notiDataSetChanged();
        orderState = orderBean.order_state;
        // order_state must be non-null, because equals is called on it.
        if (orderState.equals("0")) {
            tvCancel.setVisibility(View.VISIBLE);
            tvGopay.setVisibility(View.VISIBLE);
            tvCancel.setText("取消订单");
            tvGopay.setText("去支付");
            // State "0": cancel sends the intent's orderId with the action "cancel", and pay
            // requests WeChat payment data for the bean's order_id.
            tvCancel.setOnClickListener(v -> {
                ((OrderPresenter2) presenter).cancelOrConfirmOrder(orderId, "cancel");
            });
            tvGopay.setOnClickListener(v -> {
                ((OrderPresenter2) presenter).payOrder(orderBean.order_id);
            });
        } else if (orderState.equals("10")) {
            tvCancel.setVisibility(View.GONE);
            tvGopay.setVisibility(View.GONE);
            tvGopay.setText("申请退款");
            tvGopay.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                startActivityForResult(ReFundApplyActivity.class, bundle, 202);
                finishActivity();
            });
        } else if (orderState.equals("20")) {
            // State "20": the logistics button appears only when a wuliu list came with the order.
            if (orderBean.wuliu != null) {
                tvCancel.setVisibility(View.VISIBLE);
            } else {
                tvCancel.setVisibility(View.GONE);
            }
            tvGopay.setVisibility(View.VISIBLE);
            tvCancel.setText("查看物流");
            tvGopay.setText("确认收货");
            tvCancel.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", orderBean.wuliu);
                bundle.putString("name", orderBean.admin_shipping_name);
                bundle.putString("num", orderBean.admin_shipping_num);
                // Reading the first good's image needs goods to hold at least one entry.
                bundle.putString("img", orderBean.goods.get(0).goods_image);
                startActivity(LogisticsDetailsActivity.class, bundle);
            });
            // Confirm sends "confirm"; showOrderError then receives that value and reloads the
            // order.
            tvGopay.setOnClickListener(v -> {
                ((OrderPresenter2) presenter).cancelOrConfirmOrder(orderBean.order_id, "confirm");
            });

        } else {
            // Any state other than "0", "10" or "20" hides both buttons.
            tvCancel.setVisibility(View.GONE);
            tvGopay.setVisibility(View.GONE);
        }


    }

    @Override
    public void showOrderPay(WeChatPayInfo payInfo) {
        // Passes the payment data to WeChatShare.pay. Nothing comes back here; the RxBus
        // subscription in initThings reacts to the events that follow.
        WeChatShare.pay(getContext(), payInfo);
    }

    /**
     * Called after a cancel or confirm request. The value "cancel" shows a toast and closes the
     * screen; any other value is treated as a confirm, which shows a toast and reloads so the
     * buttons match the new state.
     */
    @Override
    public void showOrderError(String state) {
        if(state.equals("cancel")) {
            toast("取消订单成功");
            finishActivity();
        }else{
            toast("确认收货成功");
           ((OrderPresenter2) presenter).loadOrderDetail(orderId);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // The back arrow closes the screen.
        titleBar.getImgLeft().setOnClickListener(v -> {
            finishActivity();
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.getTvRight().setVisibility(View.GONE);
        titleBar.getImgRight().setVisibility(View.GONE);
        // The launching intent must carry a "data" bundle with an "id" string; if the bundle is
        // missing, this line throws.
        orderId = getIntent().getBundleExtra("data").getString("id");
        adapter = new OrderDetailsAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        ((OrderPresenter2) presenter).loadOrderDetail(orderId);
        // Registered through addRxBus. Type 2072 shows a failure toast, and type 69 shows a
        // success toast and reloads the order so the unpaid buttons give way to the new state.
        // Types 14 and 61 are accepted and ignored.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(msg -> {
            if (msg.type == 2072) {
                toast("支付失败");
            } else if (msg.type == 69) {
                toast("支付成功");
                ((OrderPresenter2) presenter).loadOrderDetail(orderId);

            } else if (msg.type == 14) {
            } else if (msg.type == 61) {
            }
        }));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_details;
    }
}
