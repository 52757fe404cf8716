package com.telvalin.easyrecyclerview.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a list with several row layouts: a subclass names the layouts (a()), the layout of
 * each position (b(position), an index into a()) and binds a row (a(holder, position)). a(position)
 * gives an item; a(listener) reports taps on whole rows.
 */
public abstract class a_2 extends RecyclerView.Adapter<com.telvalin.easyrecyclerview.b.a_2> {

    public interface OnRowClickListener {
        void onRowClick(View view, int position);
    }

    private final List<Object> items = new ArrayList<>();
    private OnRowClickListener rowClickListener;

    /** The layouts of the rows. */
    public abstract int[] a();

    /** Which of a()'s layouts the row at position uses. */
    public abstract int b(int position);

    /** Fills the row at position. */
    public abstract void a(com.telvalin.easyrecyclerview.b.a_2 holder, int position);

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
    public Object a(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void a(OnRowClickListener listener) {
        this.rowClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return b(position);
    }

    @Override
    public com.telvalin.easyrecyclerview.b.a_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        int[] layouts = a();
        int layout = layouts.length == 1 ? layouts[0] : layouts[viewType];
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new com.telvalin.easyrecyclerview.b.a_2(view);
    }

    @Override
    public void onBindViewHolder(com.telvalin.easyrecyclerview.b.a_2 holder, int position) {
        a(holder, position);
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
