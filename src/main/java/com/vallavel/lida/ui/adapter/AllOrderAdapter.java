/*
 * Lists orders; each item shows its state, its receiver, two action buttons and a nested
 * RecyclerView of the order's goods. bindHolder reads the OrderBean at the position and uses
 * order_state to choose which buttons show, their labels and their handlers. Button taps and goods
 * child taps go to the OrderActionListener given at construction, along with the order's position.
 * Taps on the item, or on any goods row, go to the inherited item listener along with the whole
 * order. A new GoodsAdapter is built on every bind, so the nested list always shows the goods of
 * the bean now bound.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.OrderBean;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.ui.adapter.OnItemChildClickListener;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

import java.util.ArrayList;

public class AllOrderAdapter extends BaseAdapter {
    /**
     * Receives order actions. The button handlers call it without a null check, so it must not be
     * null whenever a button or goods child can be tapped.
     */
    OrderActionListener listener;

    public AllOrderAdapter(Context context, OrderActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @NonNull
    public IRecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated against the parent but not attached, so the root keeps the layout
        // params declared in XML.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false);
        return new VHolder(itemView);
    }

    public void bindHolder(@NonNull IRecyclerViewHolder holder, final int position) {
        if (holder == null) return;
        final VHolder vHolder = ((VHolder) holder);
        final OrderBean orderBean = (OrderBean) data.get(position);
        ArrayList<OrderBean.GoodsBean> goods = orderBean.goods;
        // A recycled holder gets a new layout manager each time it is bound, before a new goods
        // adapter is attached below.
        vHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        vHolder.tvShou.setText(orderBean.receiver);
        // This listener is called without a null check, so mOnItemClickListener must be set before
        // any order item is tapped.
        vHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(position, orderBean, v));
        // An order whose goods list is null is shown as invalid, with both buttons hidden and an
        // empty goods list.
        if (goods != null) {
            vHolder.tvState.setText(orderBean.order_state_cn);
            // order_state must not be null. "0" shows both buttons (cancel and pay), "20" shows
            // only confirm-receipt, "43" shows only delete, and "30" or an unknown value hides
            // both. Each branch sets the visibility of both buttons, so a recycled holder does not
            // keep buttons from an earlier order.
            if (orderBean.order_state.equals("0")) {
                vHolder.tvCancel.setVisibility(View.VISIBLE);
                vHolder.tvSure.setVisibility(View.VISIBLE);
                vHolder.tvCancel.setText("取消订单");
                vHolder.tvSure.setText("去支付");
                vHolder.tvCancel.setOnClickListener(v -> listener.cancelOrder(position));
                vHolder.tvSure.setOnClickListener(v -> listener.payOrder(position));
            } else if (orderBean.order_state.equals("10")) {
                vHolder.tvCancel.setVisibility(View.GONE);
                vHolder.tvSure.setVisibility(View.GONE);
                vHolder.tvSure.setText("申请退款");
                vHolder.tvSure.setOnClickListener(v -> listener.applyRefund(position));
            } else if (orderBean.order_state.equals("20")) {
                vHolder.tvCancel.setVisibility(View.GONE);
                vHolder.tvSure.setVisibility(View.VISIBLE);
                vHolder.tvSure.setText("确认收货");
                vHolder.tvCancel.setOnClickListener(v -> listener.remindDelivery(position));
                vHolder.tvSure.setOnClickListener(v -> listener.confirmReceipt(position));
            } else if (orderBean.order_state.equals("30")) {
                vHolder.tvCancel.setVisibility(View.GONE);
                vHolder.tvSure.setVisibility(View.GONE);
            } else if (orderBean.order_state.equals("43")) {
                vHolder.tvCancel.setVisibility(View.GONE);
                vHolder.tvSure.setVisibility(View.VISIBLE);
                vHolder.tvSure.setText("删除订单");
                vHolder.tvSure.setOnClickListener(v -> listener.deleteOrder(position));
            } else {
                vHolder.tvCancel.setVisibility(View.GONE);
                vHolder.tvSure.setVisibility(View.GONE);
            }
            // When the state text equals the refund-pending label, both buttons are hidden
            // whatever order_state chose above, which overrides the "0", "20" and "43" cases.
            // order_state_cn must not be null.
            if (orderBean.order_state_cn.equals("申请退款中")) {
                vHolder.tvCancel.setVisibility(View.GONE);
                vHolder.tvSure.setVisibility(View.GONE);
            }
            GoodsAdapter goodsAdapter = new GoodsAdapter(getContext());
            // For state "20" with no refund pending, each goods bean gets "20" in both of its
            // state fields before it reaches GoodsAdapter. These are the order's own bean objects,
            // so the change stays in place across later binds.
            if (orderBean.order_state.equals("20") && !orderBean.order_state_cn.equals("申请退款中")) {
                for (int i = 0; i < goods.size(); i++) {
                    goods.get(i).order_state = "20";
                    goods.get(i).order_list_state = "20";
                }
            }
            goodsAdapter.setData(goods);
            goodsAdapter.setmOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(int childPos, Object data, View v) {
                    // A goods child tap is reported with both the order's position and the goods
                    // row's position.
                    listener.onGoodsChildClick(position, childPos);
                }
            });
            goodsAdapter.setmOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int childPos, Object data, View v) {
                    // A tap on any goods row counts as a tap on the whole order, and the listener
                    // receives the order bean, not the goods bean.
                    mOnItemClickListener.onItemClick(position, orderBean, v);
                }
            });
            vHolder.recyclerView.setAdapter(goodsAdapter);
        } else {
            vHolder.tvState.setText("无效订单");
            vHolder.tvCancel.setVisibility(View.GONE);
            vHolder.tvSure.setVisibility(View.GONE);
            // An empty adapter clears any goods that an earlier order left in this recycled
            // holder.
            GoodsAdapter goodsAdapter = new GoodsAdapter(getContext());
            goodsAdapter.setData(new ArrayList<OrderBean.GoodsBean>());
            vHolder.recyclerView.setAdapter(goodsAdapter);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_sure)
        TextView tvSure;
        @BindView(R.id.tv_shou)
        TextView tvShou;

        VHolder(View itemview) {
            super(itemview);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callbacks for order buttons and goods children; each one receives the position the order had
     * when its item was bound.
     */
    public interface OrderActionListener {
        void onGoodsChildClick(int positon, int childPosition);

        void cancelOrder(int positon);

        void payOrder(int positon);

        void applyRefund(int positon);

        void confirmReceipt(int positon);

        void remindDelivery(int positon);

        void deleteOrder(int positon);
    }
}
