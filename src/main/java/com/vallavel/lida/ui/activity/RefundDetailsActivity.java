/*
 * Shows the refund details of one order. initThings hides the right title-bar items, reads the
 * "id" extra, attaches an OrderDetailsAdapter to the recycler view and asks the presenter to load
 * the refund. The presenter then calls showOrderBackList, which fills the text fields and gives
 * the goods list to that same adapter.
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
import com.vallavel.lida.ui.mvp.presenter.OrderBackPresenter;
import com.vallavel.lida.ui.mvp.view.OrderBackListView;
import com.vallavel.lida.ui.mvp.model.OrderBackListBean;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

public class RefundDetailsActivity extends BaseActivity implements OrderBackListView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tuimoney)
    TextView tvTuimoney;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_number)
    TextView tvRefundNumber;

    public OrderBackPresenter newPresenter() {
        return new OrderBackPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_refund_details;
    }

    String orderId;
    OrderDetailsAdapter adapter;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.getTvRight().setVisibility(View.GONE);
        titleBar.getImgRight().setVisibility(View.GONE);
        // The launching intent must carry extras. With none, getExtras returns null and this line
        // throws.
        orderId = getIntent().getExtras().getString("id");

        // The adapter is created and attached before the load is requested, because
        // showOrderBackList writes into it.
        adapter = new OrderDetailsAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        ((OrderBackPresenter) presenter).loadOrderBack(orderId);
    }

    @Override
    public void initListeners() {
        // The left title-bar icon closes the screen.
        titleBar.getImgLeft().setOnClickListener(view -> finishActivity());
    }

    @Override
    public void showOrderBackList(OrderBackListBean orderBackListBean) {
        tvTitle.setText(orderBackListBean.status_sn);
        tvTime.setText(orderBackListBean.addtime);
        // The same tuikuan_fee value, with a currency sign in front, fills both tvTuimoney and
        // tvRefundMoney.
        tvTuimoney.setText("￥" + orderBackListBean.tuikuan_fee);
        tvReason.setText(orderBackListBean.rmark);
        tvRefundMoney.setText("￥" + orderBackListBean.tuikuan_fee);
        tvRefundTime.setText(orderBackListBean.addtime);
        tvRefundTime.setText(orderBackListBean.addtime);
        tvRefundNumber.setText(orderBackListBean.order_number);
        // New data is handed to the adapter and then notiDataSetChanged is called so that the list
        // redraws.
        adapter.setData(orderBackListBean.goods);
        adapter.notiDataSetChanged();
    }
}
