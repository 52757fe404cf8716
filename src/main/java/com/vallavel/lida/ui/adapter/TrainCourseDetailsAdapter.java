/*
 * Adapter for a RecyclerView that inflates item_train_course_details rows for TrainCourseDetails
 * items and binds only a row click listener. That listener passes the position, item and view to
 * BaseAdapter's item click listener. The overridden create and bind callbacks delegate to
 * createCourseDetailsHolder and bindCourseDetails.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TrainCourseDetails;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class TrainCourseDetailsAdapter extends BaseAdapter {

    public TrainCourseDetailsAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createCourseDetailsHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_train_course_details,null);
        return new TrainCourseDetailsHolder(view);
    }

    public void bindCourseDetails(IRecyclerViewHolder holder, int position) {
        // A null holder is skipped, which leaves the row without a listener.
        if(holder!=null){
            TrainCourseDetailsHolder detailsHolder=(TrainCourseDetailsHolder)holder;
            TrainCourseDetails details=(TrainCourseDetails) data.get(position);
            // The listener is reassigned on every bind, so recycled rows report their latest
            // position. mOnItemClickListener is read at click time.
            detailsHolder.itemView.setOnClickListener((v)->{
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,details,v);
                }
            });
        }
    }

    static class TrainCourseDetailsHolder extends AutoLayoutViewHolder{

        TrainCourseDetailsHolder(View view) {
            super(view);
            try {
                // The holder declares no bound fields, so ButterKnife.bind assigns nothing. Any
                // exception it throws is only printed.
                ButterKnife.bind(this,view);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCourseDetails((IRecyclerViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCourseDetailsHolder(parent,viewType);
    }

}
