/*
 * Shows a list of top-up records. Each row shows the record's msg as the amount, its add_tm as the
 * time, and a status label and color chosen from its state code. Rows are read from the data list
 * of the shared BaseAdapter. The RecyclerView callbacks onCreateViewHolder and onBindViewHolder
 * forward to createHolder and bindHolder, which inflate the row and fill it. Row clicks go to the
 * item click listener held by the base class, if one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.PueseGoTopUpRecord2;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 充值记录
 */

public class PueseGoTopUpRecordAdapter extends BaseAdapter {
    public PueseGoTopUpRecordAdapter(Context context) {

        super(context);
    }

    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the inflater does not apply the root's layout_
        // attributes from the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_puese_go_top_up_record, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        // The cast requires every entry in data to be a PueseGoTopUpRecord2.
        final PueseGoTopUpRecord2 topUpRecord2 = (PueseGoTopUpRecord2) data.get(position);
        vHolder.tvMoney.setText(topUpRecord2.msg);
        // State "0" shows pending audit in amber, "1" shows approved in teal and "2" shows refused
        // in red. For any other code tvStatus keeps the text and color it had from the holder's
        // previous bind.
        if (topUpRecord2.state.equals("0")) {
            vHolder.tvStatus.setText(getContext().getString(R.string.to_be_audited));
            vHolder.tvStatus.setTextColor(Color.parseColor("#A79500"));
        }else if (topUpRecord2.state.equals("1")) {
            vHolder.tvStatus.setText(getContext().getString(R.string.have_been_through));
            vHolder.tvStatus.setTextColor(Color.parseColor("#0CA0AD"));
        }else if (topUpRecord2.state.equals("2")){
            vHolder.tvStatus.setText(getContext().getString(R.string.have_refused));
            vHolder.tvStatus.setTextColor(Color.parseColor("#FE6977"));

        }
        vHolder.tvTime.setText(topUpRecord2.add_tm);
        // The lambda captures position and the record at bind time. Each bind replaces the
        // listener, so a recycled row reports its current item.
        vHolder.itemView.setOnClickListener(v -> {
            if(mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(position,topUpRecord2,v);
            }
        });

    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        /**
         * ButterKnife.bind fills the three annotated fields. An exception there is only printed,
         * so the holder is still returned, with those fields left null.
         */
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
        bindHolder((IRecyclerViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}
