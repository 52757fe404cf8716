/*
 * Shows sale records as rows, each bound from a DaiLiShipper.ListsBean with its fields set
 * verbatim. A row tap forwards the position and bean to the listener set on the base adapter.
 * DaiLiShipperSearchAdapter reuses this binding unchanged.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DaiLiShipper;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 出入库记录: one row per sale of the agent back end, with its code, time, receiver, sender and
 * quantity. A tap goes to the item click listener with the ListsBean.
 */
public class DaiLiShipperAdapter extends BaseAdapter {

    public DaiLiShipperAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dai_li_shipper, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        // Every element of data must be a DaiLiShipper.ListsBean. A null Code, time or name shows
        // as empty text, since TextView treats null as empty.
        final DaiLiShipper.ListsBean bean = (DaiLiShipper.ListsBean) data.get(position);
        vHolder.tvCode.setText(bean.Code);
        vHolder.tvTime.setText(bean.CreateTime);
        vHolder.tvToName.setText(bean.toName);
        vHolder.tvFromName.setText(bean.FromName);
        // String.valueOf turns Qty into text, so 5 shows as "5" and setText never takes the value
        // as a resource id.
        vHolder.tvQty.setText(String.valueOf(bean.Qty));
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, bean, v);
            }
        });
    }

    /**
     * Caches the five text views of item_dai_li_shipper so rebinding does no lookups.
     */
    static class VHolder extends AutoLayoutViewHolder {
        TextView tvCode;
        TextView tvTime;
        TextView tvToName;
        TextView tvFromName;
        TextView tvQty;

        VHolder(View view) {
            super(view);
            tvCode = (TextView) view.findViewById(R.id.tv_code);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvToName = (TextView) view.findViewById(R.id.tv_to_name);
            tvFromName = (TextView) view.findViewById(R.id.tv_from_name);
            tvQty = (TextView) view.findViewById(R.id.tv_qty);
        }
    }
}
