/*
 * Provides RecyclerView rows for NeedTextDetail items, inflated from item_need_text_detail and
 * held in a DetailHolder. Nothing from the item is displayed. Binding only makes the whole row
 * clickable and forwards position, item and view to the inherited listener when one is set.
 * onCreateViewHolder and onBindViewHolder delegate to createItemHolder and bindViewHolder.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NeedTextDetail;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class NeedTextDetailAdapter extends BaseAdapter {

    public NeedTextDetailAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_need_text_detail, null);
        return new DetailHolder(inflate);
    }

    /**
     * A null holder is ignored; otherwise the element at position must be a NeedTextDetail, since
     * the cast is unchecked.
     */
    public void bindViewHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null) return;

        DetailHolder detailHolder = (DetailHolder) holder;
        final NeedTextDetail item = (NeedTextDetail) data.get(position);

        // The listener field is checked at click time, so rows bound before a listener is set
        // still report clicks.
        detailHolder.itemView.setOnClickListener((view) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, view);
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    static class DetailHolder extends AutoLayoutViewHolder {
        DetailHolder(View view) {
            super(view);
            // With no bound fields, a failure here is printed and the holder still works as a
            // plain clickable row.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
