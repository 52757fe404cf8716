/*
 * Shows ModifyAttributes items as rows inflated from the modify-attributes layout, writing no item
 * data into any view. Each row only reports taps, with its position and item, to the inherited
 * click listener. RecyclerView's create and bind callbacks forward to createHolder and bindHolder.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ModifyAttributes;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class ModifyAttributesAdapter extends BaseAdapter {

    public ModifyAttributesAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_modify_attributes,null);
        return new AttributesHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder1, int position) {
        if (holder1!= null){
            AttributesHolder holder = (AttributesHolder) holder1;
            // The entry is cast so the listener receives it typed; any data entry that is not a
            // ModifyAttributes throws ClassCastException here.
            ModifyAttributes item = (ModifyAttributes)data.get(position);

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
        // viewType is passed as createHolder's ignored position argument, so all rows share one
        // layout.
        return createHolder(parent, viewType);
    }

    static class AttributesHolder extends AutoLayoutViewHolder{

        AttributesHolder(View view) {
            super(view);
            try {
                // This holder declares no annotated fields, so binding fills nothing, and any
                // exception is only printed.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
