/*
 * Shows electronic purse records as RecyclerView rows. bindHolder reads the ElectronicPurse at the
 * given position. The sign of amount_coin chooses the badge background and the text colour, and
 * log_type then sets the badge text and may replace that background. A month header is shown only
 * on rows that carry a named month. A row tap reports the position, the record and the view to the
 * item listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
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
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class ElectronicPurseAdapter extends BaseAdapter {
    public ElectronicPurseAdapter(Context mContext) {
        super(mContext);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_* attributes are not applied against the
        // list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_electronic_purse, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (null == holder) return;
        VHolder h = (VHolder) holder;
        final ElectronicPurse purse = (ElectronicPurse) data.get(position);
        // Adding "" turns the value into a String, so setText shows the text and does not treat a
        // number as a resource id.
        h.tvTime1.setText(purse.detail_add_tm + "");

        if (!TextUtils.isEmpty(purse.amount_coin)) {
            // amount_coin must parse as a number, or parseDouble throws. For example "12.5" gives
            // "+12.5" in pink on a yellow badge, and "0" or "-3" are shown unchanged in dark text
            // on a blue badge.
            if (Double.parseDouble(purse.amount_coin) > 0) {
                h.imgStatus.setBackgroundResource(R.drawable.bg_purse_radius_yellow);
                h.tvMoney.setText("+" + purse.amount_coin);
                h.tvMoney.setTextColor(Color.parseColor("#FE6977"));
                h.tvMoneyHite.setTextColor(Color.parseColor("#FE6977"));
            } else {
                h.imgStatus.setBackgroundResource(R.drawable.bg_purse_radius_blue);
                h.tvMoney.setText(purse.amount_coin);
                h.tvMoney.setTextColor(Color.parseColor("#2F2F2F"));
                h.tvMoneyHite.setTextColor(Color.parseColor("#2F2F2F"));
            }
        } else {
            // An empty amount is styled like zero: a blue badge and dark text.
            h.imgStatus.setBackgroundResource(R.drawable.bg_purse_radius_blue);
            h.tvMoney.setText(purse.amount_coin);
            h.tvMoney.setTextColor(Color.parseColor("#2F2F2F"));
            h.tvMoneyHite.setTextColor(Color.parseColor("#2F2F2F"));
        }

        // Types 1 to 4 change only the badge text and keep the background chosen above. Type 5
        // also replaces the background. Types 6 and 7 clear the text and replace the background, and any other
        // type changes nothing. A null log_type throws here.
        switch (purse.log_type) {
            case "1":
                h.imgStatus.setText("收");
                break;
            case "2":
                h.imgStatus.setText("转");
                break;
            case "3":
                h.imgStatus.setText("消");
                break;
            case "4":
                h.imgStatus.setText("奖");
                break;
            case "5":
                h.imgStatus.setText("其他");
                h.imgStatus.setBackgroundResource(R.drawable.bg_purse_radius_red);
                break;
            case "6":
                h.imgStatus.setText("");
                h.imgStatus.setBackgroundResource(R.drawable.ic_purse_status_undo_zhuan);
                break;
            case "7":
                h.imgStatus.setText("");
                h.imgStatus.setBackgroundResource(R.drawable.ic_purse_status_undo_fa);
                break;
        }

        // Joins the type name and message, for example a name and msg give "name - msg". A null
        // part shows as "null".
        h.tvStatus.setText(purse.log_type_name + " - " + purse.msg);

        // The header is shown only when month exists and has a non-empty month_name. Otherwise it
        // is set GONE, so a reused row does not keep an earlier header.
        if (purse.month != null && !TextUtils.isEmpty(purse.month.month_name)) {
            h.header.setVisibility(View.VISIBLE);
            h.header.setHeaderData(purse.month);
        } else {
            h.header.setVisibility(View.GONE);
        }

        // The empty listener makes the header clickable, so taps on it are taken by the header and
        // do not reach the row's item listener.
        h.header.setOnClickListener(v -> {
        });

        // Reports the record captured at this bind. Nothing happens while no item listener is set.
        h.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, purse, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * One purse row. imgStatus is a TextView, so it can carry both badge text and a background.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time_1)
        TextView tvTime1;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.img_status)
        TextView imgStatus;
        @BindView(R.id.header)
        ElectronicPurseChooseTimeView header;
        @BindView(R.id.tv_money_hite)
        TextView tvMoneyHite;

        VHolder(View view) {
            super(view);
            try {
                // If binding fails, the error is printed and later binds meet null fields.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
