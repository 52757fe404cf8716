/*
 * Fills RecyclerView rows from TrainCourseNew items, one item_train_course_new row per holder. It
 * is built with a CourseAdPresenter, which is handed straight to the base class.
 * onCreateViewHolder inflates and wraps the row, and the holder binds its views in its
 * constructor. onBindViewHolder then writes the item's text, images, lock state and click targets.
 * Unlike the hot-course adapter, it accepts an empty reader count and a null image, and it changes
 * the star from is_collect only when the item is collected.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.activity.TrainCourseTeacherActivity;
import com.vallavel.lida.ui.activity.TrainDialogActivity;
import com.vallavel.lida.ui.mvp.model.TrainCourseNew;
import com.vallavel.lida.ui.mvp.presenter.CourseAdPresenter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class TrainCourseNewAdapter extends BaseAdapter {


    /**
     * The presenter is not stored in this class; only BaseAdapter receives it.
     */
    public TrainCourseNewAdapter(Context context, CourseAdPresenter courseAdPresenter) {
        super(context, courseAdPresenter);

    }


    public IRecyclerViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_train_course_new, null);
        return new VHolder(view);
    }


    /**
     * The fields are package-private so the binding class in the same package can assign and clear
     * them.
     */
    static class VHolder extends AutoLayoutViewHolder {


        @BindView(R.id.linear)
        LinearLayout linearLayout;
        @BindView(R.id.linear_teacher)
        LinearLayout linearTeacher;
        @BindView(R.id.linear_detials)
        LinearLayout linearDetials;
        @BindView(R.id.linear_content)
        LinearLayout linearContent;
        @BindView(R.id.image_avatar)
        ImageView imageAvatar;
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
        @BindView(R.id.linear_lock)
        LinearLayout linearLayoutLock;
        @BindView(R.id.tv_lock)
        TextView tvLock;
        @BindView(R.id.course_pic)
        ImageView course_pic;
        @BindView(R.id.tv_job)
        TextView tv_job;

        /**
         * Exceptions from binding are only printed, so a holder can leave this constructor with
         * null view fields.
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
        // data.get(position) must hold a TrainCourseNew. The listeners below close over this item
        // and this position.
        TrainCourseNew item = (TrainCourseNew) data.get(position);


        vHolder.linearTeacher.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(), TrainCourseTeacherActivity.class,
                new BundleBuilder()
                        .put("author_id",item.author_id)
                        .getBundle()));
        // setOnClickListener(null) clears the action but not clickability, so setClickable(false)
        // is needed too. Without it, a recycled row would keep taking taps on blocks this item
        // does not enable.
        vHolder.linearContent.setOnClickListener(null);
        vHolder.linearContent.setClickable(false);
        vHolder.linearDetials.setOnClickListener(null);
        vHolder.linearDetials.setClickable(false);

        // For a locked item, the lock bar shows with the price text, and content taps go to
        // TrainDialogActivity with course_id and author_id. For a bought item (1), the lock bar is
        // hidden, and detail taps go to ArticleDetailActivity with course_id and article_title.
        if (item.is_buy == 0) {

            vHolder.linearLayoutLock.setVisibility(View.VISIBLE);
            vHolder.tvLock.setVisibility(View.VISIBLE);
            vHolder.imageStar.setImageResource(R.drawable.icon_new_articles_star_normal);
            vHolder.tvLock.setText("需要" + item.price + "积分解锁课程");
            vHolder.linearContent.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(), TrainDialogActivity.class,
                    new BundleBuilder()
                            .put("course_id", item.course_id)
                            .put("author_id", item.author_id)
                            .getBundle()));

        } else if (item.is_buy == 1) {
            vHolder.linearLayoutLock.setVisibility(View.GONE);
            // Both branches set the star to the normal image. The is_collect check just below can
            // only switch it to the selected image.
            vHolder.imageStar.setImageResource(R.drawable.icon_new_articles_star_normal);
            vHolder.linearDetials.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class,
                    new BundleBuilder()
                            .put("course_id", item.course_id)
                            .put("article_title", item.title)
                            .getBundle()));

        }
        if (item.is_collect == 1) {
            vHolder.imageStar.setImageResource(R.drawable.icon_new_star_click);
        }
        ImageLoader.loadAvatar(context, item.author_img, vHolder.imageAvatar);
        vHolder.tvTitle.setText(item.title);
        vHolder.tv_job.setText(item.author_job);
        vHolder.tvContent.setText(item.subtitle);
        vHolder.tvName.setText(item.author_name);
        // A null or empty reader skips the count text. Otherwise it must parse as an int: "10000"
        // becomes 10 in thousands through integer division by 1000, while "9999" prints as it
        // stands.
        if (!TextUtils.isEmpty(item.reader)) {


            if (Integer.parseInt(item.reader) > 9999) {
                int count = Integer.parseInt(item.reader) / 1000;
                vHolder.tvCount.setText(Math.round(count) + "千人学习");
            } else {
                vHolder.tvCount.setText(item.reader + "人学习");
            }
        }
        // Only a non-null image URL is passed to the loader.
        if (item.image != null) {
            ImageLoader.loadImage(context, item.image, vHolder.course_pic);

        }


        // Reports the position and item from this bind to the listener set on the base adapter, if
        // there is one.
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
