/*
 * Adapter for a RecyclerView that inflates item_train_course rows for TrainCourse items. Binding
 * sets no view content and only attaches a click listener that passes the position, item and
 * clicked view to BaseAdapter's item click listener. RecyclerView's create and bind callbacks
 * delegate to createCourseHolder and bindCourse.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TrainCourse;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class TrainCourseAdapter extends BaseAdapter {

    public TrainCourseAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createCourseHolder(ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_train_course,null);
        return new TrainCourseHolder(view);
    }

    public void bindCourse(IRecyclerViewHolder holder, int position) {
        if(holder!=null){
            TrainCourseHolder courseHolder=(TrainCourseHolder)holder;
            // The cast requires every data element to be a TrainCourse.
            TrainCourse course=(TrainCourse) data.get(position);
            // The listener is set anew on each bind, so a recycled row reports its current
            // position. The null check runs per click, so the listener may be registered after
            // binding.
            courseHolder.itemView.setOnClickListener((v)->{
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,course,v);
                }
            });
        }
    }

    static class TrainCourseHolder extends AutoLayoutViewHolder{

        TrainCourseHolder(View view) {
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
        bindCourse((IRecyclerViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCourseHolder(parent,viewType);
    }
}
