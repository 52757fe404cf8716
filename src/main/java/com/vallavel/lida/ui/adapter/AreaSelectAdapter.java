/*
 * Shows AreaData entries as a list of single-text rows. Each row is inflated from item_area_select
 * and shows the entry's district text. Taps are reported to the inherited item-click listener with
 * the position and the entry.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AreaData;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class AreaSelectAdapter extends BaseAdapter {


    public AreaSelectAdapter(Context context) {
        super(context);
    }


    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Uses the inherited context; the view is inflated without a parent and attached later by
        // the RecyclerView.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.item_area_select, null);
        VHolder lVHolder = new VHolder(inflatedView);

        return lVHolder;
    }

    public void bindItem(IRecyclerViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        // The cast fails if the data list holds anything other than AreaData.
        final AreaData item = (AreaData) data.get(position);

            vHolder._TvTitle.setText(item.getDistrict());

            // A new listener is set on every bind, so a recycled row reports its current position
            // and entry.
            vHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, view);
                }
            });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

   static class VHolder extends IRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView _TvTitle;

        VHolder(View itemView) {
            super(itemView);
            // A failure here is only printed, and _TvTitle is left null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
