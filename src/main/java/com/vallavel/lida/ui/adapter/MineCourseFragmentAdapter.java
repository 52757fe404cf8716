/*
 * Renders Course items as rows of a recycler list built on BaseAdapter. createVHolder inflates the
 * course row layout into a ButterKnife-bound VHolder. bindItem fills the title, teacher label,
 * bottom text and cover image from the Course at the given position, then installs a click handler
 * that forwards position, item and view to mOnItemClickListener.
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
import com.vallavel.lida.ui.mvp.model.Course;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MineCourseFragmentAdapter extends BaseAdapter {

    public MineCourseFragmentAdapter(Context context) {
        super(context);
    }


    @Override
    public IRecyclerViewHolder createVHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_mine_course_fragment, null);
        return new VHolder(view);
    }

    @Override
    public void bindItem(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;
            // The item comes from the base class's data list, so position must lie within that
            // list and the element there must be a Course.
            final Course data = (Course) super.data.get(position);
            vHolder.tvTitle.setText(data.title);
            // The author name is appended to a fixed label; through string concatenation a null
            // author_name shows as the text null.
            vHolder.tvTeacher.setText("讲师：" + data.author_name);
            vHolder.tvbottom.setText(data.title);
            // There is no tag check here, unlike the recipe and recommendation rows, so every bind
            // asks ImageLoader for data.image again, with this row's own ImageView as the target.
            ImageLoader.loadImage(getContext(), data.image, vHolder.imageBg, false);
            vHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, data, v);
                    }
                }
            });

        }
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
        @BindView(R.id.tv_bottom)
        TextView tvbottom;

        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
