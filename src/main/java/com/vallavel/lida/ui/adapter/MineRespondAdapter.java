/*
 * Turns each Respond item into a row inflated from the respond layout, writing none of the item's
 * fields into any view. Each row only passes its position and item to the inherited item-click
 * listener when tapped. RecyclerView's create and bind callbacks forward to createHolder and
 * bindHolder, which read from the inherited data list.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Respond;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MineRespondAdapter extends BaseAdapter {

    public MineRespondAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_respond,null);
        return new RespondHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder1, int position) {
        if (holder1!= null){
            RespondHolder holder = (RespondHolder) holder1;
            Respond item = (Respond) data.get(position);

            // Position and item are captured at this bind. The listener is checked for null on
            // each click, so it can be set after the rows are bound.
            holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,item,view);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class RespondHolder extends AutoLayoutViewHolder{

        RespondHolder(View view) {
            super(view);
            try {
                // This holder has no annotated fields, so binding fills nothing; any exception is
                // printed and ignored.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
