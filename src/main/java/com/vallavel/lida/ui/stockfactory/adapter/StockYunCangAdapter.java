/*
 * Binds the rows of a coin transaction log, one ElectronicPurse item per row from the inherited
 * data list. Each bind writes the time and a signed amount, with a badge background chosen by
 * amount_type. It also sets a one-character badge label chosen by log_type and the message, then
 * stores the message as a tag on the status view. A month header appears above the row only when
 * the item carries a month with a non-empty name. Clicks pass the position and item to the
 * inherited item click listener when one is set.
 */
package com.vallavel.lida.ui.stockfactory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ElectronicPurse;
import com.vallavel.lida.ui.widget.ElectronicPurseChooseTimeView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class StockYunCangAdapter extends BaseAdapter {


    public StockYunCangAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is never consulted.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_electronic_purse, null);

        return new VHolder(mView);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (null != holder){
            VHolder viewHolder = (VHolder) holder;
            // The cast throws if the data list holds anything other than ElectronicPurse items.
            final ElectronicPurse bills = (ElectronicPurse) data.get(position);
            // The yunlog_tag on tvStatus holds the msg of the item last drawn into this row. The
            // body is filled on every bind, whether or not a tag is stored.
            if (viewHolder.tvStatus.getTag(R.id.yunlog_tag) == null || viewHolder.tvStatus.getTag(R.id.yunlog_tag) == "") {
                viewHolder.tvTime1.setText(bills.add_tm + "");
                // tvMoneyHite is emptied on each bind, so text left from a recycled row does not
                // remain.
                viewHolder.tvMoneyHite.setText(null);
                // Only an amount_type of exactly "+" counts as incoming. Any other value takes the
                // blue background and a minus sign, so an amount_coin of "20" shows as "-20".
                if (bills.amount_type.equals("+")) {
                    viewHolder.imgStatus.setBackgroundResource(R.drawable.bg_purse_radius_yellow);
                    viewHolder.tvMoney.setText("+" + bills.amount_coin);
                } else {
                    viewHolder.imgStatus.setBackgroundResource(R.drawable.bg_purse_radius_blue);
                    viewHolder.tvMoney.setText("-" + bills.amount_coin);
                }
                // Both money views are reset to the same fixed color on every bind.
                viewHolder.tvMoney.setTextColor(Color.parseColor("#292929"));
                viewHolder.tvMoneyHite.setTextColor(Color.parseColor("#292929"));
                // Codes 3 and 6 share one label, as do codes 4 and 5. A code not listed sets no
                // label, so the badge keeps the text from the row's previous item.
                switch (bills.log_type) {
                    case "1":
                        viewHolder.imgStatus.setText("收");
                        break;
                    case "2":
                        viewHolder.imgStatus.setText("转");
                        break;
                    case "3":
                    case "6":
                        viewHolder.imgStatus.setText("消");
                        break;
                    case "4":
                    case "5":
                        viewHolder.imgStatus.setText("撤");
                        break;
                }
                viewHolder.tvStatus.setText(bills.msg);
                viewHolder.tvStatus.setTag(R.id.yunlog_tag, bills.msg);
            } else {
                // Same steps as above, run when a msg is stored.
                if (viewHolder.tvStatus.getTag(R.id.yunlog_tag) != null) {

                    viewHolder.tvTime1.setText(bills.add_tm + "");
                    viewHolder.tvMoneyHite.setText(null);
                    if (bills.amount_type.equals("+")) {
                        viewHolder.imgStatus.setBackgroundResource(R.drawable.bg_purse_radius_yellow);
                        viewHolder.tvMoney.setText("+" + bills.amount_coin);
                    } else {
                        viewHolder.imgStatus.setBackgroundResource(R.drawable.bg_purse_radius_blue);
                        viewHolder.tvMoney.setText("-" + bills.amount_coin);
                    }
                    viewHolder.tvMoney.setTextColor(Color.parseColor("#292929"));
                    viewHolder.tvMoneyHite.setTextColor(Color.parseColor("#292929"));
                    switch (bills.log_type) {
                        case "1":
                            viewHolder.imgStatus.setText("收");
                            break;
                        case "2":
                            viewHolder.imgStatus.setText("转");
                            break;
                        case "3":
                        case "6":
                            viewHolder.imgStatus.setText("消");
                            break;
                        case "4":
                        case "5":
                            viewHolder.imgStatus.setText("撤");
                            break;
                    }
                    viewHolder.tvStatus.setText(bills.msg);
                    viewHolder.tvStatus.setTag(R.id.yunlog_tag, bills.msg);
                }
            }
            // TextUtils.isEmpty covers both a null and an empty month_name. Visibility is set in
            // both branches, so a recycled row never keeps a header from its previous item.
            if (null == bills.month || TextUtils.isEmpty(bills.month.month_name)) {
                viewHolder.header.setVisibility(View.GONE);
            } else {
                viewHolder.header.setVisibility(View.VISIBLE);
                viewHolder.header.setHeaderMillData(bills.month);
            }

            // A new listener replaces the old one on each bind, so it captures this bind's
            // position and item.
            viewHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position,bills,view);
                }
            });
        }

    }

    /**
     * Holds the six views of the transaction row. imgStatus is a TextView whose background and
     * single-character text together form the badge.
     */
    static class VHolder extends AutoLayoutViewHolder{
        @BindView(R.id.header)
        ElectronicPurseChooseTimeView header;
        @BindView(R.id.img_status)
        TextView imgStatus;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time_1)
        TextView tvTime1;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_hite)
        TextView tvMoneyHite;

        /**
         * Binding errors are printed and ignored here, so a holder can exist with null view
         * fields.
         */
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
