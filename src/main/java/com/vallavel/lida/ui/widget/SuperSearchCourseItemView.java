/*
 * A LinearLayout card that shows one training course from search results. init inflates
 * item_train_course_topic and caches its views. setCourseData then fills title, author, type icon,
 * learner count and cover from a SearchAll.CourseBean.DataBean. It also wires two taps: one opens
 * the teacher screen by author_id, the other opens the topic screen by zhuanti_id.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.TrainCourseNewsActivity;
import com.vallavel.lida.ui.activity.TrainCourseTeacherActivity;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.CircleImageView;

public class SuperSearchCourseItemView extends LinearLayout {
    private LinearLayout linear;
    private CircleImageView imageAvatar;
    private TextView tvName;
    private TextView tvJob;
    private ImageView imageStar;
    private ImageView coursePic;
    private LinearLayout linearContent;
    private LinearLayout linearTeacher;
    private ImageView imgType;
    private TextView tvTitle;
    private TextView tvContent;
    private LinearLayout linearDetials;
    private TextView tvCount;
    /**
     * Holds the context only when it is a BaseActivity; otherwise it stays null.
     */
    private BaseActivity view;
    /**
     * Set by every constructor after the chained call returns, so it is still null while init
     * runs; init uses its own parameter instead.
     */
    Context context;
    public SuperSearchCourseItemView(Context context) {
        this(context, null);
        this.context = context;
    }

    public SuperSearchCourseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public SuperSearchCourseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.item_train_course_topic, this);

        linear = findViewById(R.id.linear);
        linearTeacher = findViewById(R.id.linear_teacher);
        imageAvatar = findViewById(R.id.image_avatar);
        tvName = findViewById(R.id.tv_name);
        tvJob = findViewById(R.id.tv_job);
        imageStar = findViewById(R.id.image_star);
        linearContent = findViewById(R.id.linear_content);
        coursePic = findViewById(R.id.course_pic);
        linearDetials = findViewById(R.id.linear_detials);
        imgType = findViewById(R.id.img_type);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCount = findViewById(R.id.tv_count);

    }

    /**
     * Each call replaces both click listeners, so a reused card always opens the screens for the
     * latest item.
     */
    public void setCourseData(SearchAll.CourseBean.DataBean item, FragmentManager fragmentManager) {
        linearTeacher.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), TrainCourseTeacherActivity.class, new BundleBuilder().put("author_id", item.author_id).getBundle());
        });
        linearDetials.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), TrainCourseNewsActivity.class, new BundleBuilder().put("zhuanti_id", item.zhuanti_id).getBundle());
        });

        // The round avatar is loaded from item.image, the same URL used for the cover below.
        ImageLoader.loadRoundImage(getContext(),item.image,imageAvatar);
        // Values "1", "2" and "3" choose the image, audio and video icons. Any other value leaves
        // imgType as it was, which may be the icon from an earlier fill of a reused card. A null
        // affix_type throws on the first equals.
        String affixtype = item.affix_type;
        if (affixtype.equals("1"))
        {
            imgType.setImageResource(R.drawable.course_img);
        }
        if (affixtype.equals("2"))
        {
            imgType.setImageResource(R.drawable.course_audio);
        }
        if (affixtype.equals("3"))
        {
            imgType.setImageResource(R.drawable.course_video);
        }
        tvTitle.setText(item.title);
        tvJob.setText(item.author_job);
        tvContent.setText(item.subtitle);
        tvName.setText(item.author_name);
        // The count text is set only when this string is non-empty; otherwise tvCount keeps its
        // earlier text.
        String reader = String.valueOf(item.reader);
        if (!TextUtils.isEmpty(reader)){
            // Counts above 9999 are divided by 1000 with integer division, for example 12345
            // becomes "12千人学习". Math.round does not change an int. reader must parse as an int.
            if (Integer.parseInt(reader)>9999){
                tvCount.setText(Math.round(Integer.parseInt(reader)/1000)+"千人学习");
            }else
                tvCount.setText(reader+"人学习");
        }

        //课程封面
        if (!TextUtils.isEmpty(item.image)) {
            ImageLoader.loadCover(getContext(),item.image,coursePic);
        }else {
            coursePic.setBackgroundResource(R.drawable.bg_need_error);
        }
    }
}
