/*
 * Renders a list of application records, one row for each ApplyListBean taken from the inherited
 * data list. Each bind writes a label, a status and the add time. The label joins a fixed prefix,
 * the goods name and the coin amount, and the status text and color are picked from the record's
 * state code. It then attaches a click handler that passes the position and record to the
 * inherited item click listener when one is set.
 */
package com.vallavel.lida.ui.stockfactory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.stockfactory.mvp.model.ApplyListBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class StockUpRecordAdapter extends BaseAdapter {


    public StockUpRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.item_puese_go_top_up_record, null);

        return new VHolder(mView);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (null != holder){
            VHolder viewHolder = (VHolder) holder;
            final ApplyListBean bills = (ApplyListBean) data.get(position);
            String have ="申请"+ bills.goods_name;
            String intent = bills.amount_coin ;
            // With goods_name "A" and amount_coin "100", the label is the fixed prefix followed by
            // "A100", with nothing between the name and the amount.
            viewHolder.tvMoney.setText(have+intent);
            if (bills.state.equals("0")) {//0申请中，1已通过，2已拒绝
                viewHolder.tvStatus.setText(getContext().getString(R.string.to_be_audited));
                viewHolder.tvStatus.setTextColor(Color.parseColor("#A79500"));
            }else if (bills.state.equals("1")) {
                viewHolder.tvStatus.setText(getContext().getString(R.string.have_been_through));
                viewHolder.tvStatus.setTextColor(Color.parseColor("#0CA0AD"));
            }else if (bills.state.equals("2")) {
                viewHolder.tvStatus.setText(getContext().getString(R.string.have_refused));
                viewHolder.tvStatus.setTextColor(Color.parseColor("#FE6977"));
            }

            // Any state other than "0", "1" or "2" skips all the status branches above, so the
            // status text and color stay as they were for the previous record this recycled row
            // showed.
            viewHolder.tvTime.setText(bills.add_tm);


            viewHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position,bills,view);
                }
            });
        }

    }

    /**
     * Holds the three text views of the record row. Errors while binding in the constructor are
     * printed and ignored, so the fields may stay null.
     */
    static class VHolder extends AutoLayoutViewHolder{
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        VHolder(View view){
            super(view);
            try {
                ButterKnife.bind(this, view);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
