/*
 * Expert profile header showing the avatar, name, job title with its grade icon, and the lesson,
 * follower and like counts. The views are looked up once at construction, and setData fills them
 * from a Teacher. setView replaces the activity reference held from the constructor context.
 */
package com.vallavel.lida.ui.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Teacher;
import com.vallavel.lida.ui.mvp.presenter.TeacherCoursePresenter;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;

/**
 * 专家简介
 */

public class HeaderTeacherInfo extends BaseLinearLayout {
    /**
     * Starts as the inflating context when that is a BaseActivity and can be replaced through
     * setView.
     */
    private BaseActivity view;
    private CircleImageView imageAvatar;
    private TextView tvName;
    private ImageView imageGrade;
    private TextView tvCount;
    private TextView tvCourse;
    private TextView tvGrade;
    private TextView tvLike;
    private TextView tvAttention;

    TeacherCoursePresenter presenter;
    Teacher teacher;

    public HeaderTeacherInfo(Context context) {
        this(context, null);
    }

    public HeaderTeacherInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderTeacherInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.header_teacher_info, this);
        imageAvatar = findViewById(R.id.image_avatar);
        tvName = findViewById(R.id.tv_name);
        imageGrade = findViewById(R.id.image_grade);
        tvCourse = findViewById(R.id.tv_course);
        tvGrade = findViewById(R.id.tv_grade);
        tvCount = findViewById(R.id.tv_count);
        tvLike = findViewById(R.id.tv_like);
        // The field named tvAttention is bound to the rect_attention id.
        tvAttention = findViewById(R.id.rect_attention);
    }

    public void setData(Teacher data) {
        ImageLoader.loadImage(getContext(), data.image, imageAvatar, null,true);
        // The grade icon is hidden only when job is exactly the empty string, and nothing here
        // makes it visible again. Once hidden, it stays hidden on later calls even when a
        // non-empty job arrives.
        if ("".equals(data.job)) {
            imageGrade.setVisibility(GONE);
        }
        tvName.setText(data.name);
        tvGrade.setText(data.job);
        // The counts are passed to setText exactly as the Teacher model holds them.
        tvCourse.setText(data.lesson_num);
        tvCount.setText(data.focus_num);
        tvLike.setText(data.likes_num);
    }

    public void setView(BaseActivity view) {
        this.view = view;
    }

}
