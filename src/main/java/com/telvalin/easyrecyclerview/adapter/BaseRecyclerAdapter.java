/*
 * Drives a RecyclerView from one list of untyped items. Subclasses supply layout ids, a view type
 * per position, and the binding. getItemViewType passes getLayoutType's result to
 * onCreateViewHolder, which uses it to choose an entry of getLayoutIds and wraps the inflated view
 * in an EasyViewHolder. On each bind, bindView fills that holder, and the two stored listeners are
 * then attached with the current position.
 */
package com.telvalin.easyrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvalin.easyrecyclerview.holder.EasyViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter. setItems replaces its contents but never keeps the caller's list, so
     * later changes to that list are not seen.
     */
    private ArrayList                         items = new ArrayList();
    private EasyViewHolder.OnItemClickListener itemClickListener;
    private EasyViewHolder.OnItemChildClickListener itemChildClickListener;

    public BaseRecyclerAdapter() {

    }

    public <T> T getItem(int position) {
        // The cast is unchecked, so asking for the wrong type fails with ClassCastException where
        // the result is used, not here. A position outside 0 to size minus one throws
        // IndexOutOfBoundsException.
        return (T) items.get(position);
    }

    public void setItems(List items) {
        // The list is cleared before the null check, so passing null leaves the adapter empty. No
        // notify call is made, so the caller must notify the RecyclerView of the change.
        this.items.clear();
        if (null == items)
            return;
        this.items.addAll(items);
    }

    public void setItemClickListener(EasyViewHolder.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemChildClickListener(EasyViewHolder.OnItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.getLayoutType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            EasyViewHolder easyViewHolder = (EasyViewHolder) holder;
            this.bindView(easyViewHolder, position);
            // Listeners are attached again on every bind, because a recycled holder would
            // otherwise report the position it was last bound to.
            easyViewHolder.setOnItemClickListener(this.itemClickListener, position);
            easyViewHolder.setOnItemChildClickListener(this.itemChildClickListener, position);
        } catch (Exception ex) {
            // A failure in bindView or in the cast is only printed, and the row stays with
            // whatever it showed before.
            ex.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A negative type, a null id array or an empty id array all return null instead of a
        // holder.
        if (viewType < 0) return null;
        if (null == this.getLayoutIds()) return null;
        int[] layoutIds = this.getLayoutIds();
        if (layoutIds.length < 1) return null;
        int layoutId;
        // With one layout id, every viewType uses it. With several, viewType indexes the array, so
        // for two ids a type of 2 throws ArrayIndexOutOfBoundsException.
        if (layoutIds.length == 1)
            layoutId = layoutIds[0];
        else
            layoutId = layoutIds[viewType];

        // Inflated with a null root, so no parent supplies layout params. The next line sets full
        // width and wrap-content height explicitly.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EasyViewHolder(view);
    }

    /**
     * Bind the view at position.
     *
     * @param holder   The ViewHolder in onBindViewHolder(ViewHolder, int)
     * @param position The position in onBindViewHolder(ViewHolder, int)
     */
    public abstract void bindView(EasyViewHolder holder, int position);

    /**
     * Get the current item's type by position.
     *
     * @param position position
     * @return the current item's type
     */
    public abstract int getLayoutType(int position);

    /**
     * Get the layout ids' array.
     *
     * @return the layout ids' array
     */
    public abstract int[] getLayoutIds();
}
