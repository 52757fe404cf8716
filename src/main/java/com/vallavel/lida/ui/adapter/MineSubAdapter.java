/*
 * Lists SelectedColumnEntity items, handing each whole entity to an IndexHeaderColumnView that
 * renders it, and reports row taps with position and item to the inherited click listener.
 * RecyclerView's onCreateViewHolder and onBindViewHolder forward to createHolder and bindHolder,
 * which read from the inherited data list.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.SelectedColumnEntity;
import com.vallavel.lida.ui.widget.IndexHeaderColumnView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MineSubAdapter extends BaseAdapter {
    public MineSubAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_sub,null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder1, int position) {
        if (holder1 != null){
            VHolder holder = (VHolder) holder1;
            SelectedColumnEntity item = (SelectedColumnEntity) data.get(position);

            // All display of the entity is left to the column view; this adapter sets no other
            // view in the row.
            holder.cloumn.setSelectedColum(item);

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
        // viewType goes into createHolder's position argument, which ignores it, so all rows share
        // one layout.
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder{

        @BindView(R.id.cloumn)
        IndexHeaderColumnView cloumn;

        VHolder(View view) {
            super(view);
            try {
                // If binding throws, the error is printed and cloumn stays null, so bindHolder
                // then fails at setSelectedColum.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
