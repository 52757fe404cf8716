/*
 * Adapter for Circle items. It inflates item_circle_child rows and wires only a row click, so no
 * item data is written into any view. The RecyclerView hooks forward to createHolder and
 * bindHolder. Binding casts the item at the position to Circle and passes the position, the item
 * and the tapped view to the item click listener when one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Circle;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class CircleChildAdapter extends BaseAdapter{
    public CircleChildAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // A null parent means the layout params on the row's XML root are not applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_circle_child, null);
        return new ChildHolder(itemView);
    }

    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        ChildHolder viewHolder = (ChildHolder) holder;
        // Every item in data must be a Circle, or the cast throws.
        Circle bean = (Circle) data.get(position);
        viewHolder.itemView.setOnClickListener(v -> {
            if(mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(position,bean,v);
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

    static class  ChildHolder extends IRecyclerViewHolder{
       ChildHolder(View itemView){
           super(itemView);
           ButterKnife.bind(this,itemView);
       }
    }
}
