/*
 * Lists refund orders from OrderBackListBean rows, showing each order's number, title, total cost
 * and time. Each row has a logistics button and a cancel button, and both report the row position
 * to an OrderActionListener. The logistics button is styled and clickable only when the order's
 * status is "2". For any other status it shows status_sn as plain text on a white background.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.OrderBackListBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class RefundOrderAdapter extends BaseAdapter {

    public interface OrderActionListener {
        void onLogistics(int position);

        void onCancel(int position);
    }

    /**
     * Both click handlers call this without a null check, so it must be assigned before any
     * logistics or cancel tap.
     */
    OrderActionListener listener;

    @NonNull
    @Override
    public IRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_refund_order, parent, false);
        return new VHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder viewHolder = (VHolder) holder;
            final OrderBackListBean orders = (OrderBackListBean) data.get(position);

            viewHolder.tvOrderId.setText(orders.order_number);
            viewHolder.tvTitle.setText(orders.title);
            viewHolder.tvPrice.setText(orders.total_cost);
            viewHolder.tvTime.setText(orders.admin_addtime);
            // status must be non-null, because equals is called on it. Status "2" gives the
            // theme-colored rounded background and turns on onLogistics.
            if (orders.status.equals("2")) {
                viewHolder.tvWuliu.setBackground(context.getResources().getDrawable(R.drawable.corners_6dp_solid_themecolor));
                viewHolder.tvWuliu.setOnClickListener(view -> {
                    listener.onLogistics(position);
                });
            } else {
                // Other statuses swap the text for status_sn and remove the click listener.
                // Without that, a recycled row that once held a status-"2" order would keep firing
                // onLogistics.
                viewHolder.tvWuliu.setBackgroundColor(getContext().getResources()
                        .getColor(R.color.white));
                viewHolder.tvWuliu.setText(orders.status_sn);
                viewHolder.tvWuliu.setOnClickListener(null);
            }
            // Cancel is wired for every status and reports only the position bound here.
            viewHolder.tvCancel.setOnClickListener(view -> {
                listener.onCancel(position);
            });
        }
    }

    /**
     * Being protected, only subclasses and classes in this package can create the adapter. It
     * passes null as the context to BaseAdapter.
     */
    protected RefundOrderAdapter() {
        super(null);
    }

    class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_wuliu)
        TextView tvWuliu;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;


        VHolder(View itemView) {
            super(itemView);

            try {
                // If binding throws, the stack trace is printed and the six fields stay null.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
