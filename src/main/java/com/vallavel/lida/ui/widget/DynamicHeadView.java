/*
 * Shows a post's author header: avatar, display name, time and an optional location line. Each
 * setter takes name when it is non-empty and falls back to user_name, writes the time, and shows
 * or hides the location line based on its text. Callers pick the overload for their model, and
 * only setHeaderData also loads the avatar.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.zhy.autolayout.AutoRelativeLayout;

public class DynamicHeadView extends AutoRelativeLayout {
    ImageView imageBottom;
    ImageView imgAvatar;
    TextView tvName, tvPosition, tvTime;

    /**
     * Holds the hosting activity when the context is a BaseActivity, else null.
     */
    private BaseActivity view;

    public DynamicHeadView(Context context) {
        this(context, null);
    }

    public DynamicHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.dynamic_head, this);

        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        imageBottom = (ImageView) findViewById(R.id.image_bottom);
        tvPosition = (TextView) findViewById(R.id.tv_position);
        tvTime = (TextView) findViewById(R.id.tv_time);
    }

    public ImageView getImageBottom() {
        return imageBottom;
    }

    public ImageView getImgAvatar() {
        return imgAvatar;
    }

    public TextView getTvName() {
        return tvName;
    }

    /**
     * Leaves the avatar untouched. The position line is hidden for null or empty text, so a reused
     * view drops an earlier row's location.
     */
    public void setData(Condition conditions) {
        if (!TextUtils.isEmpty(conditions.name)) {
            tvName.setText(conditions.name);
        } else {
            tvName.setText(conditions.user_name);
        }
        tvTime.setText(conditions.time);
        if (!TextUtils.isEmpty(conditions.position)) {
            tvPosition.setVisibility(View.VISIBLE);
            tvPosition.setText("" + conditions.position);
        } else {
            tvPosition.setVisibility(View.GONE);
        }
    }

    /**
     * For search results: position is checked only for null, so an empty string still shows the
     * line, and a null leaves its visibility as the previous binding set it.
     */
    public void setData(SearchAll.TwitterBean.DataBean conditions) {
        if (!TextUtils.isEmpty(conditions.name)) {
            tvName.setText(conditions.name);
        } else {
            tvName.setText(conditions.user_name);
        }
        tvTime.setText(conditions.time);
        if (conditions.position != null) {
            tvPosition.setVisibility(View.VISIBLE);
            tvPosition.setText("" + conditions.position);
        }
    }

    /**
     * Full header binding, including the avatar that ImageLoader loads from user_avatar into
     * imgAvatar.
     */
    public void setHeaderData(Condition data) {

        ImageLoader.display(getContext(), data.user_avatar, imgAvatar, true);
        if (!TextUtils.isEmpty(data.name)) {
            tvName.setText(data.name);
        } else {
            tvName.setText(data.user_name);
        }
        tvTime.setText(data.time);
        if (!TextUtils.isEmpty(data.position)) {
            tvPosition.setVisibility(View.VISIBLE);
            tvPosition.setText("" + data.position);
        } else {
            tvPosition.setVisibility(View.GONE);
        }
    }

    /**
     * Sets time and location from plain strings and hides the location line when the address is
     * null or empty.
     */
    public void setTime(String time, String address) {
        tvTime.setText(time);
        if (!TextUtils.isEmpty(address)) {
            tvPosition.setVisibility(View.VISIBLE);
            tvPosition.setText("" + address);
        } else {
            tvPosition.setVisibility(View.GONE);
        }
    }

}
