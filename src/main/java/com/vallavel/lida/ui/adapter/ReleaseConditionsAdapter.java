/*
 * Creates rows from the item_release_conditions layout, and every position shows that layout
 * unchanged. Binding only attaches a click handler, which passes the position and its
 * ReleaseConditions bean to BaseAdapter's item-click listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ReleaseConditions;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class ReleaseConditionsAdapter extends BaseAdapter {
    public ReleaseConditionsAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_release_conditions, null);
        return new ReleaseConditionHolder(convertView);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            ReleaseConditionHolder viewHolder = (ReleaseConditionHolder) holder;
            // The bean is fetched only to hand to the click listener; nothing on screen depends on
            // it.
            final ReleaseConditions bean = (ReleaseConditions) data.get(position);

            viewHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, bean, v);
                }
            });
        }
    }

    static class ReleaseConditionHolder extends AutoLayoutViewHolder {
        ReleaseConditionHolder(View itemView) {
            super(itemView);

            try {
                // Any exception from binding is printed and otherwise ignored.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
