package com.telvalin.easyrecyclerview.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of BaseRecyclerAdapter: reports taps on the row, and on the row's clickable child
 * views, with the row's position.
 */
public class EasyViewHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    public EasyViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A null listener leaves the row without a tap action.
     */
    public void setOnItemClickListener(OnItemClickListener listener, int position) {
        itemView.setOnClickListener(listener == null ? null : v -> listener.onItemClick(v, getAdapterPosition()));
    }

    /**
     * Reports taps on every child view that the layout marks clickable.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener, int position) {
        if (listener != null && itemView instanceof ViewGroup) {
            bindChildren((ViewGroup) itemView, listener, position);
        }
    }

    private void bindChildren(ViewGroup group, OnItemChildClickListener listener, int position) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.isClickable()) {
                child.setOnClickListener(v -> listener.onItemChildClick(v, getAdapterPosition()));
            }
            if (child instanceof ViewGroup) {
                bindChildren((ViewGroup) child, listener, position);
            }
        }
    }
}
