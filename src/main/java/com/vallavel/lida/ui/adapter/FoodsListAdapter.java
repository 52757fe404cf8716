/*
 * Shows Food items in a RecyclerView, building each row as an ItemFoodView in code rather than
 * inflating a layout. onCreateViewHolder and onBindViewHolder call createHolder and bindHolder.
 * Binding passes the Food at that position to the row view, with true as the second argument, and
 * sends row taps to mOnItemClickListener when it is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.ui.mvp.model.Food;
import com.vallavel.lida.ui.widget.ItemFoodView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class FoodsListAdapter extends BaseAdapter {
    public FoodsListAdapter(Context ctx) {
        super(ctx);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemFoodView v = new ItemFoodView(getContext());
        return new FoodsListHolder(v);
    }

    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null) return;
        FoodsListHolder vHolder = (FoodsListHolder) holder;
        final Food bean = (Food) data.get(position);
        ((ItemFoodView)vHolder.itemView).setFoods(bean, true);
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, bean, v);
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

    static class FoodsListHolder extends AutoLayoutViewHolder {
        FoodsListHolder(View itemView) {
            super(itemView);
            // The holder declares no bound fields; any exception from the bind call is printed and
            // ignored.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
