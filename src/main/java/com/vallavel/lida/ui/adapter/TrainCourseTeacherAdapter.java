/*
 * Shows TrainCourseTopic items as RecyclerView rows built from item_train_course_teacher.
 * onCreateViewHolder inflates a row and wraps it in VHolder, whose constructor binds its twelve
 * view fields. onBindViewHolder casts the holder back and writes the title, subtitle, reader count
 * and cover image. Only those four views and the row click are set on each bind; the other bound
 * views stay as the layout defines them.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TrainCourseTopic;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainCourseTeacherAdapter extends BaseAdapter {

    public TrainCourseTeacherAdapter(Context context) {
        super(context);

    }


    public IRecyclerViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_train_course_teacher, null);
        return new VHolder(view);
    }


    /**
     * The fields stay package-private so the binding class in this package can write and null
     * them.
     */
    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.image_avatar)
        CircleImageView imageAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.image_star)
        ImageView imageStar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.linear_content)
        LinearLayout linearContent;
        @BindView(R.id.course_pic)
        ImageView coursePic;
        @BindView(R.id.linear_detials)
        LinearLayout linearDetials;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.linear_teacher)
        LinearLayout linearTeacher;


        /**
         * A binding failure is printed and swallowed, leaving the view fields null.
         */
        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void bindViewHolder(IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }
        VHolder vHolder = (VHolder) viewHolder;

        // Each entry must be a TrainCourseTopic, or the cast throws ClassCastException.
        final TrainCourseTopic item = (TrainCourseTopic) data.get(position);


        vHolder.tvTitle.setText(item.title);
        vHolder.tvContent.setText(item.subtitle);
        // reader is appended as it stands, with no thousands scaling, so 25000 shows as 25000
        // followed by the learner suffix.
        vHolder.tvCount.setText(item.reader + "人学习");
        ImageLoader.loadImage(context, item.image, vHolder.coursePic);

        // The listener is replaced on every bind, so a recycled row reports only its current
        // position and item.
        vHolder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, view);
            }
        });

    }

    // RecyclerView callbacks delegate to the typed holder methods above
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

}
