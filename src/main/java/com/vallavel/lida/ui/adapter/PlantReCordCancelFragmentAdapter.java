/*
 * Lists waybill records from WayBillTwo models in a RecyclerView, on top of a shared BaseAdapter
 * that holds the context, the data and the click listener. onCreateViewHolder and onBindViewHolder
 * forward to newHolder and bindHolder. These inflate item_plant_record_f and fill a VHolder with
 * the order number, name, goods list, time, goods count and shipping fee. The fee's format is
 * chosen from the SpUtils "Depot" value read on each bind. A tap reports the row's position and
 * model to mOnItemClickListener when one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class PlantReCordCancelFragmentAdapter extends BaseAdapter {
    public PlantReCordCancelFragmentAdapter(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type goes to newHolder, which does not use it, so one layout serves every row.
        return newHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindHolder((IRecyclerViewHolder) holder,position);
    }
    public IRecyclerViewHolder newHolder(ViewGroup parent, int pos) {
        // No parent is given, so the root's layout parameters are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_plant_record_f, null);
        return new VHolder(view);
    }
    public void bindHolder(IRecyclerViewHolder recyclerViewHolder,final int position) {
        if (recyclerViewHolder != null) {
            VHolder holder = (VHolder) recyclerViewHolder;
            // data must hold a WayBillTwo at this position, or the cast throws.
            WayBillTwo model = (WayBillTwo) data.get(position);
            holder.tvBinahao.setText("订单编号 " + model.order_sn);
            holder.tvName.setText(model.name);
            holder.orderOne.setEnGood(model.goods_list);
            holder.tvTime.setText(model.addtime);
            holder.tvNumber.setText(model.goods_num);
            // The summary combines the real_payment string with the shipping fee, not a goods
            // price. A fee of 8 gives the label, a space and 8RM when Depot is 2, and the label
            // followed by ￥8 otherwise.
            if (SpUtils.getInt("Depot") == 2) {
                holder.tvSummary.setText(getContext().getString(R.string.real_payment) + " " + model.ship_fee + "RM");
            } else {
                holder.tvSummary.setText(getContext().getString(R.string.real_payment) + " ￥" + model.ship_fee);
            }
            // The listener is replaced on each bind and captures this bind's position and model.
            // mOnItemClickListener is checked at tap time.
            holder.itemView.setOnClickListener( v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, model, v);
                }
            });
        }
    }

    static
    class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_binahao)
        TextView tvBinahao;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.order_one)
        OrderGoodsView orderOne;
        @BindView(R.id.lay_goods)
        LinearLayout layGoods;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_summary)
        TextView tvSummary;

        /**
         * Binding errors are logged and swallowed, so a holder with null fields would fail on the
         * first setText in bindHolder.
         */
        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
