/*
 * Shows a list of Order entries from the base adapter's data list, one item_mine_order row each,
 * and lets the user delete an order. Binding fills the name, status text, goods list and summary
 * line. It also wires two clicks: the row click goes to the base class's item listener, and the
 * delete button opens a confirm dialog. On confirm, a GET with the order_id goes to the order_del
 * endpoint under AppConfig.baseUrl. Success removes that order object from data and refreshes the
 * list; failure only shows a toast.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Order;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.cons.AppConfig;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectLineButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WayBillOneFragmentAdapter extends BaseAdapter {

    public WayBillOneFragmentAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createOneHolder(ViewGroup viewGroup, int i) {
        // viewGroup is unused, and the layout is inflated with no parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_order, null);
        return new VHolder(view);
    }

    public void bindOneHolder(IRecyclerViewHolder IRecyclerViewHolder, int position) {
        if (null == IRecyclerViewHolder) {
            return;
        }

        VHolder holder = (VHolder) IRecyclerViewHolder;
        // The element at position must be an Order, or the cast throws.
        final Order order = (Order) data.get(position);
        holder.tvName.setText(order.name);
        holder.tvLogistics.setText(order.status_msg);

        holder.orderOne.setData(order.goods_list);

        // The summary joins goods_num, two string resources looked up by raw numeric id, and
        // goods_price, with nothing between the parts. For goods_num 3 and goods_price 45.00 it
        // reads 3, then both resource texts, then 45.00.
        holder.tvSummary.setText(order.goods_num + context.getString(2131820566) + context.getString(2131820556) + order.goods_price);
        // The listener captures this order object, not its position, so the delete that follows
        // acts on that same Order even if rows have shifted.
        holder.rectDelate.setOnClickListener(view

                -> DialogUtils.showConfirm(getContext(), context.getString(R.string.delete_bill), new DialogUtils.ConfirmCallback() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                // The callback runs once the response arrives. order_id is appended to the query
                // string by plain concatenation.
                OkHttpUtils.get().url(AppConfig.baseUrl + "User/Kehu/order_del?order_id=" + order.order_id ).build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String s, int i) {
                        Toast.makeText(context, context.getString(R.string.successful_operation), Toast.LENGTH_SHORT).show();
                        // Removes this order from the list, then refreshes the whole
                        // list.
                        data.remove(order);
                        notiDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(context, context.getString(R.string.operation_failure), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }));
        // position is the index at bind time and is passed unchanged to the listener.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(position, order, view);
        });
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.circle_avator)
        CircleImageView circleAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_logistics)
        TextView tvLogistics;
        @BindView(R.id.lay_top)
        LinearLayout layTop;
        @BindView(R.id.order_one)
        OrderGoodsView orderOne;
        @BindView(R.id.lay_goods)
        LinearLayout layGoods;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.rect_delate)
        RectLineButton rectDelate;

        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOneHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOneHolder(parent, viewType);
    }
}
