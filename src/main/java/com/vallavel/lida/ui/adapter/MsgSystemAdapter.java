/*
 * Adapts system notifications to a RecyclerView through a shared base adapter that also holds the
 * presenter. The RecyclerView callbacks forward to createItemViewHolder and bindItemViewHolder.
 * Binding only sets a row click listener, which reports the position and its NewMsgSystem to
 * mOnItemClickListener. No data is written into the row's views here.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NewMsgSystem;
import com.vallavel.lida.ui.mvp.presenter.NotifyMsgPresenter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * @description 系统通知
 */
public class MsgSystemAdapter extends BaseAdapter {

    public MsgSystemAdapter(Context context, NotifyMsgPresenter presenter) {
        super(context, presenter);
    }

    public IRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_commit_type_four, null);

        return new MsgViewHolder(view);
    }

    public void bindItemViewHolder(IRecyclerViewHolder holder, final int position) {

        if (holder == null)
            return;

        MsgViewHolder viewHolder = (MsgViewHolder) holder;
        // Each element of data is cast to NewMsgSystem, so the list must hold only that type.
        final NewMsgSystem system = (NewMsgSystem) data.get(position);

        viewHolder.itemView.setOnClickListener(v -> {
            // Clicks are dropped when no item listener has been set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, system, v);
            }
        });
    }

    static class MsgViewHolder extends AutoLayoutViewHolder {

        MsgViewHolder(View view) {
            super(view);
            // A failure in ButterKnife binding is printed and caught, so the holder is still
            // created.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come from createItemViewHolder as MsgViewHolder, which is an
        // IRecyclerViewHolder, so the cast holds for them.
        bindItemViewHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
