/*
 * Shows Course items as rows with a title, a lecturer line and a background image loaded from the
 * course's image URL. RecyclerView's create and bind callbacks forward to createHolder and
 * bindHolder. bindHolder reads the course at the position from the inherited data list, fills the
 * three views, and routes a row tap to the inherited item click listener if one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Course;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MineCourseAdapter extends BaseAdapter {
    public MineCourseAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup viewGroup, int i) {
        // A null root leaves the row's layout params to the RecyclerView's defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_course, null);
        VHolder holder = new VHolder(view);
        return holder;
    }

    public void bindHolder(IRecyclerViewHolder iHolder, int position) {
        if (iHolder == null) return;

        VHolder holder = (VHolder) iHolder;
        final Course course = (Course) data.get(position);
        holder.tvTitle.setText(course.title);
        // Prefixes a fixed label, so an author_name of "X" shows as "讲师：X".
        holder.tvTeacher.setText("讲师：" + course.author_name);
        ImageLoader.loadImage(getContext(), course.image, holder.imageBg, false);

        // Reports the position and course captured at this bind.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, course, view);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((IRecyclerViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }


    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.image_bg)
        ImageView imageBg;
        @BindView(R.id.base_course)
        BaseLinearLayout baseCourse;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
