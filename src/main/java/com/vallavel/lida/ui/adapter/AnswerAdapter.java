/*
 * Binds answer entries to items built from the activity_answer layout and uses
 * ConditionDetailAdapter.VHolder as the holder. bindHolder only reads the ConditionComment at the
 * position and passes item taps to the inherited item listener; it writes no data into the item's
 * views. RecyclerView's create and bind calls go to createHolder and bindHolder.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ConditionComment;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class AnswerAdapter extends BaseAdapter {
    public AnswerAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so the layout_ attributes on its root element
        // are not applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.activity_answer, null);
        return new ConditionDetailAdapter.VHolder(itemView);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) return;
        ConditionDetailAdapter.VHolder vHolder = ((ConditionDetailAdapter.VHolder) holder);
        final ConditionComment httpBean = (ConditionComment) data.get(position);
        // The listener is set again on every bind, so a recycled view reports the position and
        // bean of the entry it now shows. If no item listener is set, taps are ignored.
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, httpBean, v);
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

}
