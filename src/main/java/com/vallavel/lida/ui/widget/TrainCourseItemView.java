/*
 * Binds one course card from a Train.KechengBean: author avatar, cover, title, name, job,
 * subtitle, learner count, price, lock state and collect star. is_buy sets the lock label and also
 * decides where a tap on the content goes. is_buy 0 leads to TrainDialogActivity with zhuanti_id
 * and author_id, and any other value leads to TrainCourseNewsActivity with only zhuanti_id. A tap
 * on the teacher area opens TrainCourseTeacherActivity for author_id. setView reads strings
 * through the host BaseActivity, so the card must have been created in one.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.TrainCourseNewsActivity;
import com.vallavel.lida.ui.activity.TrainCourseTeacherActivity;
import com.vallavel.lida.ui.activity.TrainDialogActivity;
import com.vallavel.lida.ui.mvp.model.Train;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainCourseItemView extends BaseLinearLayout {


    /**
     * Non-null only when the card is created from a BaseActivity context; setView reads every
     * string resource through it.
     */
    private BaseActivity view;
    private LinearLayout linearTeacher;
    private LinearLayout linearContent;
    private CircleImageView imageAvatar;
    private TextView tvName;
    private TextView tv_job;
    private ImageView imageStar;
    private ImageView course_pic;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCount;
    private LinearLayout linearLock;
    private TextView tvLock;
    private TextView tvNum;

    public TrainCourseItemView(Context context) {
        this(context, null);
    }

    public TrainCourseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainCourseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_train_item_course, this);
        linearTeacher = (LinearLayout) findViewById(R.id.linear);
        linearContent = (LinearLayout) findViewById(R.id.linear_content);
        imageAvatar = (CircleImageView) findViewById(R.id.image_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tv_job = (TextView) findViewById(R.id.tv_job);
        imageStar = (ImageView) findViewById(R.id.image_star);
        course_pic = (ImageView) findViewById(R.id.course_pic);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvCount = (TextView) findViewById(R.id.tv_count);
        linearLock = (LinearLayout) findViewById(R.id.linear_lock);
        tvLock = (TextView) findViewById(R.id.tv_lock);
        tvNum = (TextView) findViewById(R.id.tv_num);
    }


    public void setView(Train.KechengBean kechengBean) {
        // Only a non-empty author_img that contains "http" is loaded as the avatar; any other
        // value shows the bundled default.
        if (!TextUtils.isEmpty(kechengBean.author_img) && (kechengBean.author_img.contains("http") || kechengBean.author_img.contains("https"))) {
            ImageLoader.loadAvatar(getContext(), kechengBean.author_img, imageAvatar);
        } else {
            imageAvatar.setImageResource(R.drawable.ic_default_avatar);
        }
        // The cover is loaded from the same author_img value, with no emptiness check.
        ImageLoader.loadCoverImage(getContext(), kechengBean.author_img, course_pic);
        tvTitle.setText(kechengBean.title);
        tvName.setText(kechengBean.author_name);
        tv_job.setText(kechengBean.author_job);
        tvContent.setText(kechengBean.subtitle);
        // reader must parse as an int, or NumberFormatException is thrown. Above 9999 it is
        // shown in thousands with integer division, so 12345 shows as 12k.
        if (Integer.parseInt(kechengBean.reader) > 9999) {
            int round = Math.round(Integer.parseInt(kechengBean.reader) / 1000);
            tvCount.setText(round + "k" + view.getContext().getString(R.string.people)+ view.getContext().getString(R.string.learn));
        } else {
            // Up to 9999 the raw reader string is shown, followed by the localized people and
            // learn words.
            tvCount.setText(kechengBean.reader + view.getContext().getString(R.string.people)+ view.getContext().getString(R.string.learn));
        }
        // Shows price as given, followed by the food_stamps label.
        tvNum.setText(kechengBean.price + view.getContext().getString(R.string.food_stamps));

        // Only is_buy 0 gets a click listener on the lock. is_buy 1 restyles the label to white
        // text on bg_modify_rect_small. Any other value leaves the lock label as the layout
        // defines it.
        if (kechengBean.is_buy == 0) {
            tvLock.setText(view.getContext().getString(R.string.akeytowin));
            linearLock.setOnClickListener(v -> {
                ActivityNavigator.startActivityWithBundle(getContext(), TrainDialogActivity.class, new BundleBuilder().put("zhuanti_id", kechengBean.zhuanti_id).put("author_id", kechengBean.author_id).getBundle());
            });
        } else if (kechengBean.is_buy == 1) {
            tvLock.setText( view.getContext().getString(R.string.has_scored));
            tvLock.setTextColor(Color.WHITE);
            tvLock.setBackgroundResource(R.drawable.bg_modify_rect_small);

        }
        // Only is_collect 1 changes the star; any other value keeps the icon the star already
        // shows.
        if (kechengBean.is_collect == 1) {
            imageStar.setImageResource(R.drawable.icon_new_star_click);
        }

        // The listeners capture kechengBean, so each setView call replaces them with listeners
        // bound to the new item.
        linearTeacher.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), TrainCourseTeacherActivity.class, new BundleBuilder().put("author_id", kechengBean.author_id).getBundle());
        });

        linearContent.setOnClickListener(v -> {
            // The target activity and its bundle are both chosen by is_buy == 0. For example,
            // is_buy 1 opens TrainCourseNewsActivity with only zhuanti_id.
            ActivityNavigator.startActivityWithBundle(getContext(), kechengBean.is_buy == 0 ? TrainDialogActivity.class : TrainCourseNewsActivity.class, kechengBean.is_buy == 0 ? new BundleBuilder().put("zhuanti_id", kechengBean.zhuanti_id).put("author_id", kechengBean.author_id).getBundle() : new BundleBuilder().put("zhuanti_id", kechengBean.zhuanti_id).getBundle());
        });

    }
}
