/*
 * Shows FactoryOrder entries as rows that display no bound data and only report taps. createHolder
 * inflates item_factory_order into an OrderHolder. bindHolder reads the FactoryOrder at that
 * position from the inherited data list. It passes that order, the position and the clicked view
 * to the inherited item click listener when one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.FactoryOrder;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class FactoryOrderAdapter extends BaseAdapter {


    public FactoryOrderAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // With a null root, the row's own layout_ attributes are not turned into layout parameters
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_factory_order, null);


        return new OrderHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if(holder == null)return;
        OrderHolder vholder = (OrderHolder) holder;
        FactoryOrder item = (FactoryOrder) data.get(position);
        vholder.itemView.setOnClickListener(v -> {
            if(mOnItemClickListener != null)mOnItemClickListener.onItemClick(position,item,v);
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


    /**
     * Declares no bound views. A failure in ButterKnife.bind is printed, and the holder is still
     * returned.
     */
    static class OrderHolder extends AutoLayoutViewHolder {
        OrderHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
