/*
 * Lists WayBillTwo bills from the base adapter's data list in item_way_bill_two rows and lets the
 * user cancel or delete a bill. Binding fills the name, status, goods and summary, then sets which
 * action row and buttons show based on order_status. Both buttons go through confirmOrderAction,
 * which builds the request URL from an action code, asks for confirmation and sends a GET. On
 * success it changes the local bill in place and refreshes the whole list. Row clicks go to the
 * item listener held by the base class.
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
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.cons.AppConfig;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectLineButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WayBillTwoAdapter extends BaseAdapter {

    public WayBillTwoAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createTwoHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent; viewGroup and i are unused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_way_bill_two, null);
        return new VHolder(view);
    }

    public void bindTwoHolder(IRecyclerViewHolder IRecyclerViewHolder, int position) {
        if (null == IRecyclerViewHolder) {
            return;
        }
        final VHolder holder = (VHolder) IRecyclerViewHolder;
        // The element at position must be a WayBillTwo, or the cast throws.
        final WayBillTwo bill = (WayBillTwo) data.get(position);
        holder.tvName.setText(bill.name);
        holder.tvLogistics.setText(bill.status_msg);

        holder.orderOne.setDatatwo(bill.goods_list);

        // The summary reads as 共, goods_num, 件商品，合计：￥, goods_price. With goods_num 2 and
        // goods_price 30 it becomes 共2件商品，合计：￥30.
        holder.tvSummary.setText("共" + bill.goods_num + "件商品，合计：￥" + bill.goods_price);

        // order_status must be non-null because equals is called on it. A value of 0 shows the row
        // with only revoke, and 10 shows it with only delete. Any other value hides the whole row
        // and leaves the buttons' own visibility as an earlier bind set it.
        if (bill.order_status.equals("0")) {
            holder.hihelinear.setVisibility(View.VISIBLE);
            holder.rectdelate.setVisibility(View.GONE);
            holder.rectrevoke.setVisibility(View.VISIBLE);
        } else if (bill.order_status.equals("10")) {
            holder.hihelinear.setVisibility(View.VISIBLE);
            holder.rectdelate.setVisibility(View.VISIBLE);
            holder.rectrevoke.setVisibility(View.GONE);
        } else {
            holder.hihelinear.setVisibility(View.GONE);
        }


        // Both listeners pass the bill object captured here, so the request and the later local
        // update act on that bill even if the list has changed.
        holder.rectrevoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrderAction("1", "是否确认撤销此货单", bill, position);

            }
        });

        holder.rectdelate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrderAction("3", "是否确认删除此货单", bill, position);

            }
        });

        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, bill, view);
            }
        });
    }

    /**
     * Action 1 targets order_cncel and action 3 targets order_del, each with order_id in the query
     * string. The URL is fixed before the dialog opens, so it stays the same while the user
     * decides.
     */
    public void confirmOrderAction(String action, String actionText, final WayBillTwo order, final int position) {
        String url = AppConfig.baseUrl;
        if (action.equals("1")) {
            url = url + "User/Depot/order_cncel?order_id=" + order.order_id;
        }
        if (action.equals("2")) {
        }
        if (action.equals("3")) {
            url = url + "User/Depot/order_del?order_id=" + order.order_id;
        }
        final String requestUrl = url;

        DialogUtils.showConfirm(getContext(), actionText, new DialogUtils.ConfirmCallback() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                // The request starts only when the user confirms; cancel does nothing.
                OkHttpUtils.get().url(requestUrl).build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String s, int i) {
                        Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                        // A successful revoke changes the bill locally to status 10 with
                        // status_msg 已撤销 instead of reloading. The next bind then shows the row
                        // with only the delete button.
                        if (action.equals("1")) {// 撤销
                            order.order_status = "10";
                            order.status_msg = "已撤销";
                            notiDataSetChanged();
                        }
                        if (action.equals("2")) {

                        }
                        if (action.equals("3")) {// 删除
                            // Removes this order's entry if it is still in the list, then
                            // refreshes the whole list.
                            data.remove(order);
                            notiDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On failure the bill and the list stay as they were.
                        Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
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
        @BindView(R.id.line_one)
        LineView lineOne;
        @BindView(R.id.order_one)
        OrderGoodsView orderOne;
        @BindView(R.id.lay_goods)
        LinearLayout layGoods;
        @BindView(R.id.line_two)
        LineView lineTwo;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.hihe_linear)
        LinearLayout hihelinear;
        @BindView(R.id.rect_delate)
        RectLineButton rectdelate;
        @BindView(R.id.rect_revoke)
        RectLineButton rectrevoke;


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
        bindTwoHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTwoHolder(parent, viewType);
    }
}
