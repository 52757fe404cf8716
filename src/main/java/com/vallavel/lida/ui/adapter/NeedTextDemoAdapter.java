/*
 * Supplies RecyclerView rows for NeedTextDemo items, each inflated from item_need_text_demo into a
 * DemoHolder. Binding sets no content. It only attaches a click handler that reports position,
 * item and view to the inherited listener, and the RecyclerView callbacks forward to
 * createItemHolder and bindViewHolder.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NeedTextDemo;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class NeedTextDemoAdapter extends BaseAdapter {

    public NeedTextDemoAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_need_text_demo, null);
        return new DemoHolder(inflate);

    }

    /**
     * The item is cast from the inherited data list and captured together with position, so a
     * click reports this bind's values.
     */
    public void bindViewHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null) return;
        DemoHolder textHolder = (DemoHolder) holder;
        final NeedTextDemo item = (NeedTextDemo) data.get(position);

        textHolder.itemView.setOnClickListener((view) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, view);
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemHolder.
        bindViewHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    static class DemoHolder extends AutoLayoutViewHolder {

        DemoHolder(View view) {
            super(view);
            // DemoHolder declares no bound fields; any exception from bind is printed and
            // swallowed.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
