/*
 * Shows each HealthCourses entry of the inherited data list as a row with an image, title,
 * subtitle and reader count. Row taps go to the shared item-click listener when one is set.
 * Holders are inflated from item_health_courses in onCreateViewHolder and filled in
 * onBindViewHolder.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.HealthCourses;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class HealthCoursesAdapter extends BaseAdapter {

    public HealthCoursesAdapter(Context context) {
        super(context);
    }


    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_health_courses, null);
        VHolder holder = new VHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            VHolder holder = (VHolder) viewHolder;
            // The cast assumes every data entry is a HealthCourses.
            final HealthCourses bean = (HealthCourses) data.get(position);
            ImageLoader.loadImage(getContext(),bean.image,holder.img,false);
            holder.tvTitle.setText(bean.title);
            holder.tvDesc.setText(bean.subtitle);
            // The count follows a fixed label and two spaces, so a reader value of 120 shows "阅读
            // 120".
            holder.tvPageView.setText("阅读  "+bean.reader);
            // position here is the value captured by the lambda at bind time.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, bean, v);
                }
            });
        }
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_page_view)
        TextView tvPageView;

        VHolder(View view) {
            super(view);
            // Binding errors are printed, and the holder is still returned.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
