package com.telvalin.easyrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvalin.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a list with several row layouts: a subclass names the layouts (getItemLayouts()),
 * the layout of each position (getRecycleViewItemType(position), an index into getItemLayouts())
 * and binds a row (onBindRecycleViewHolder(holder, position)). getItem(position) gives an item;
 * setOnItemClickListener(listener) reports taps on whole rows.
 */
public abstract class EasyRecyclerViewAdapter extends RecyclerView.Adapter<EasyRecyclerViewHolder> {

    public interface OnRowClickListener {
        void onRowClick(View view, int position);
    }

    private final List<Object> items = new ArrayList<>();
    private OnRowClickListener rowClickListener;

    /** The layouts of the rows. */
    public abstract int[] getItemLayouts();

    /** Which of getItemLayouts()'s layouts the row at position uses. */
    public abstract int getRecycleViewItemType(int position);

    /** Fills the row at position. */
    public abstract void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, int position);

    /**
     * Replaces the items; the caller notifies the change.
     */
    public void setItems(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    /**
     * The item at position, or null outside the list.
     */
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setOnItemClickListener(OnRowClickListener listener) {
        this.rowClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getRecycleViewItemType(position);
    }

    @Override
    public EasyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int[] layouts = getItemLayouts();
        int layout = layouts.length == 1 ? layouts[0] : layouts[viewType];
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new EasyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EasyRecyclerViewHolder holder, int position) {
        onBindRecycleViewHolder(holder, position);
        if (rowClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && rowClickListener != null) {
                    rowClickListener.onRowClick(v, adapterPosition);
                }
            });
        }
    }
}
