/*
 * Shows one course question from a CourseQuizInfo: asker name, time, source category, question
 * text, avatar and level badge. setData reads text through the host activity stored in view, so
 * the widget must have been created with a BaseActivity context. The avatar falls back to a
 * default drawable when no URL is given, and the level badge is hidden when no level is present.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.CourseQuizInfo;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainCommentHeader extends LinearLayout {

    /**
     * Assigned in init only for a BaseActivity context; setData reads string resources through it.
     */
    private BaseActivity view;
    private LinearLayout linear;
    private CircleImageView imgAvatar;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvPosition;
    private TextView tv_from;
    private TextView tv_question;
    private ImageView itemLevel;
    private ImageView imageBottom;
    private LinearLayout lintime;

    public TrainCommentHeader(Context context) {
        this(context, null);
    }

    public TrainCommentHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainCommentHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_train_course_comment, this);
        linear = (LinearLayout) findViewById(R.id.linear);
        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        itemLevel = (ImageView) findViewById(R.id.item_level);
        imageBottom = (ImageView) findViewById(R.id.image_bottom);
        lintime = (LinearLayout) findViewById(R.id.lintime);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvPosition = (TextView) findViewById(R.id.tv_position);

        tv_from = (TextView) findViewById(R.id.tv_from);
        tv_question = (TextView) findViewById(R.id.tv_question);
    }

    public void setData(CourseQuizInfo courseQuizInfo) {
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        tvName.setText(courseQuizInfo.name + "");
        tvTime.setText(courseQuizInfo.addtime);
        // Joins the localized come_from prefix directly to cat_name.
        tv_from.setText(view.getContext().getString(R.string.come_from) +courseQuizInfo.cat_name);
        tv_question.setText(courseQuizInfo.question);
        if (!TextUtils.isEmpty(courseQuizInfo.user_avatar)) {
            ImageLoader.loadImage(getContext(), courseQuizInfo.user_avatar, imgAvatar, true);
        } else {
            // The default avatar is applied as the background, not as the image content.
            imgAvatar.setBackgroundResource(R.drawable.ic_default_avatar);
        }
        // user_level must parse as an int from 1 up to the length of levelIcons, because it
        // becomes a zero-based index. For example, "1" picks the first icon and "3" picks
        // levelIcons[2].
        if (courseQuizInfo.user_level != null) {
            itemLevel.setVisibility(VISIBLE);
            itemLevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(courseQuizInfo.user_level) - 1]);
        } else {
            itemLevel.setVisibility(GONE);
        }
    }
}
