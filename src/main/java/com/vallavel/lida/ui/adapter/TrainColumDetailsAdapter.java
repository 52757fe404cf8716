/*
 * Adapter for a RecyclerView that inflates item_train_colum_details rows. On bind it sets no view
 * content and only attaches a click listener, which reports the row's position and
 * TrainColumDetails item to the item click listener. RecyclerView's onCreateViewHolder and
 * onBindViewHolder delegate to createDetailsHolder and bindDetails, which use the context, data
 * list and listener held by BaseAdapter.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TrainColumDetails;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class TrainColumDetailsAdapter extends BaseAdapter{

    public TrainColumDetailsAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createDetailsHolder(ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_train_colum_details,null,false);
        return new TrainColumDetailsHolder(view);
    }

    public void bindDetails(IRecyclerViewHolder holder, int position) {
        if(holder!=null){
            TrainColumDetailsHolder detailsHolder=(TrainColumDetailsHolder)holder;
            // The element at position is cast to TrainColumDetails, so any other type in the data
            // list fails with a ClassCastException here.
            TrainColumDetails details=(TrainColumDetails) data.get(position);
            // The listener is replaced on every bind, so a recycled row reports the position and
            // item of its latest bind. mOnItemClickListener is read at click time, so it may be
            // set after binding.
            detailsHolder.itemView.setOnClickListener((v)->{
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,details,v);
                }
            });
        }
    }

    static class TrainColumDetailsHolder extends AutoLayoutViewHolder{

        TrainColumDetailsHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this,view);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDetails((IRecyclerViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDetailsHolder(parent,viewType);
    }
}
