/*
 * Shows the user's orders in a RecyclerView, one row per Order in the inherited data list, and
 * lets the user delete an order from its row. The RecyclerView callbacks forward to createHolder
 * and bindHolder. bindHolder fills the text views and goods view, then attaches two listeners. The
 * delete button asks for confirmation, sends an order_del request with the order id, and on a "1"
 * status removes the order from data and refreshes the list. A row click goes to the inherited
 * item-click listener, if one is set.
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
import com.vallavel.lida.ui.mvp.presenter.MineSendListPresenter;
import com.vallavel.lida.ui.mvp.model.Order;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectLineButton;

public class MineOrderAdapter extends BaseAdapter {

    /**
     * Context given to the constructor; it is used for inflation, the delete request and result
     * toasts.
     */
    private Context hostContext;


    /**
     * The presenter is passed only to the BaseAdapter constructor, and the context is also kept
     * here.
     */
    public MineOrderAdapter(Context context, MineSendListPresenter sendListPresenter) {
        super(context, sendListPresenter);
        this.hostContext = context;
    }


    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so it is not attached to the RecyclerView here.
        View view = LayoutInflater.from(hostContext).inflate(R.layout.item_mine_order, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder hvh, final int position) {
        if (hvh != null) {
            VHolder holder = (VHolder) hvh;
            // The element at position must be an Order, or the cast throws ClassCastException.
            final Order order = (Order) data.get(position);
            holder.tvName.setText(order.name);
            holder.tvLogistics.setText(order.status_msg);
            holder.orderOne.setData(order.goods_list);
            holder.tvTime.setText(order.addtime);
            // Joins three resource strings, the goods count, the currency symbol and the price;
            // for goods_num 3 and goods_price 59.00 the text is a_total_of + "3" + a_combined_2 +
            // a_combined_ + renminbi_symbol + "59.00".
            holder.tvSummary.setText(getContext().getString(R.string.a_total_of) + order.goods_num + getContext().getString(R.string.a_combined_2) + getContext().getString(R.string.a_combined_) + getContext().getString(R.string.renminbi_symbol) + order.goods_price);
            // Nothing is sent until the confirmation dialog's confirm runs; cancel does nothing.
            holder.rectDelate.setOnClickListener(v -> {
                DialogUtils.showConfirm(getContext(), getContext().getString(R.string.delete_bill), new DialogUtils.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        // The order id is appended to the query string as it is, and no body is
                        // passed.
                        RequestUtils.request(hostContext, "User/Kehu/order_del?order_id=" + order.order_id, null, new OnStringAcceptListener() {
                            @Override
                            public boolean onAcceptData(Object object, String s, String s1) {
                                // s1 carries the status and must not be null here: "-1" shows the
                                // failure toast, "1" removes the order, and any other value shows
                                // s as the message.
                                if (s1.equals("-1")) {
                                    Toast.makeText(hostContext, hostContext.getString(R.string.operation_failure), Toast.LENGTH_SHORT).show();
                                } else if (s1.equals("1")) {
                                    Toast.makeText(hostContext, hostContext.getString(R.string.successful_operation), Toast.LENGTH_SHORT).show();
                                    // On success this order is removed from the list, and the
                                    // whole list is refreshed.
                                    data.remove(order);
                                    notiDataSetChanged();
                                } else {
                                    ToastUtils.show(view.getContext(), s);
                                }
                                return false;
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });

            });
            // The position is captured at bind time, so a click reports the index this row had
            // when it was last bound.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, order, v);
                }
            });

        }

    }

    /**
     * Each view type creates the same VHolder; the type is only passed through.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((IRecyclerViewHolder) viewHolder, i);
    }


    /**
     * Holds the row's views; the generated ViewBinding fills these fields by id.
     */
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
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.rect_delate)
        RectLineButton rectDelate;

        VHolder(View itemView) {
            super(itemView);
            // A bind failure is only printed, so fields may stay null and bindHolder would then
            // throw.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
