/*
 * Keeps its own copy of the items. Once a FlowLayout has attached itself through setAdapter,
 * setData or notifyDataChanged makes that layout rebuild all tag views.
 */
package com.tellelia.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the tag views of a FlowLayout, one per item.
 */
public abstract class TagAdapter<T> {

    protected final Context context;
    protected final LayoutInflater inflater;
    /**
     * A separate list, so later edits to the caller's list appear only after another setData.
     */
    protected final List<T> data = new ArrayList<>();
    private FlowLayout flowLayout;

    public TagAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract View getView(FlowLayout parent, int position, T item);

    public void setData(List<T> items) {
        data.clear();
        // null simply clears the items.
        if (items != null) {
            data.addAll(items);
        }
        notifyDataChanged();
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void notifyDataChanged() {
        if (flowLayout != null) {
            flowLayout.refresh();
        }
    }

    /**
     * Package-private; called by FlowLayout.setAdapter.
     */
    void attach(FlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }
}
