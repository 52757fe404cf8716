/*
 * Shows CheckIn items in a RecyclerView as rows inflated from item_check_in, drawing no item data
 * onto them. onCreateViewHolder creates a CheckInHolder. onBindViewHolder only attaches a click
 * listener, which hands the position and the CheckIn to the base class's item listener when one is
 * set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.CheckIn;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class CheckInAdapter extends BaseAdapter {
    public CheckInAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createCheckInHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root element's XML layout parameters are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_in, null);
        return new CheckInHolder(view);
    }

    public void bindCheckInHolder(IRecyclerViewHolder baseHolder, int position) {
        if (baseHolder == null){
            return;
        }
        CheckInHolder holder = (CheckInHolder) baseHolder;
        // The cast assumes every element of data is a CheckIn; any other type throws
        // ClassCastException.
        final CheckIn checkIn = (CheckIn) data.get(position);
        holder.itemView.setOnClickListener((v)->{
            if (mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(position,checkIn,v);
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCheckInHolder((IRecyclerViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCheckInHolder(parent, viewType);
    }

    /**
     * Has no bound fields; the ButterKnife call is wrapped so that any exception is printed and
     * swallowed.
     */
    static class CheckInHolder extends AutoLayoutViewHolder {

        CheckInHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }



}
