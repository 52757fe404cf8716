/*
 * Header row showing a poster's avatar, name, time and an optional level icon, filled from a
 * TrainAnswers record by setData.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TrainAnswers;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.CircleImageView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 头
 */
public class NormalHeadView extends AutoRelativeLayout {
    CircleImageView imgAvatar;          //头像
    TextView tvName;                  //姓名
    ImageView item_level;           //等级
    TextView tvPosition;            //职位
    TextView tvTime;                //时间
    private BaseActivity view;

    public NormalHeadView(Context context) {
        this(context, null);
    }

    public NormalHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) this.view = (BaseActivity) context;
        inflate(context, R.layout.normal_head, this);
        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        item_level = (ImageView) findViewById(R.id.item_level);
        tvPosition = (TextView) findViewById(R.id.tv_position);
        tvTime =  (TextView) findViewById(R.id.tv_time);
    }
    public ImageView getImgAvatar() {
        return imgAvatar;
    }
    public void setData(TrainAnswers data) {
        tvName.setText(data.name);
        tvTime.setText(data.addtime);
        // A null user_level hides the icon. Otherwise the value is parsed and shifted down by one,
        // so it must be a decimal string from 1 up to the length of ResourceConfig.levelIcons: "3"
        // selects levelIcons[2].
        if (data.user_level != null) {
            item_level.setVisibility(VISIBLE);
            item_level.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(data.user_level) - 1]);
        } else {
            item_level.setVisibility(GONE);
        }
        // Unlike the level, the avatar URL is passed to ImageLoader.loadAvatar without a null or
        // empty check.
        ImageLoader.loadAvatar(getContext(), data.user_avatar, imgAvatar);
    }
}
