/*
 * Builds the header of another user's profile, with an avatar, a name, a follow button, follower
 * and like counts, and a background image. setBgImage fills all of these from a ConditionTaBgImage
 * and keeps the raw follower count in friend_num. Callers can read or replace that count and reach
 * the follow button and follower text through the getters.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ConditionTaBgImage;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;

public class ConditionTaHeaderView extends LinearLayout {
    private BaseActivity view;
    private TextView tvAttention;
    private TextView tvName;
    private TextView tvFensiCount;
    private TextView tvLikeCount;
    private ImageView imageBg;
    private ImageView imageAvator;
    private String friend_num;
    String user_id;

    public ConditionTaHeaderView(Context context) {
        this(context, null);
    }

    public ConditionTaHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionTaHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_condition_ta_header, this);
        tvAttention = findViewById(R.id.tv_attention);
        tvName = findViewById(R.id.tv_name);
        tvFensiCount = findViewById(R.id.tv_fensi_count);
        tvLikeCount = findViewById(R.id.tv_like_count);
        imageBg = findViewById(R.id.image_bg);
        imageAvator = findViewById(R.id.image_avator);
    }

    public String getFriend_num() {
        return friend_num;
    }

    public ImageView getImageBg() {
        return imageBg;
    }

    public TextView getTvAttention() {
        return tvAttention;
    }

    public TextView getTvFensiCount() {
        return tvFensiCount;
    }

    public void setBgImage(ConditionTaBgImage conditionTaBgImage) {
        ImageLoader.loadImage(getContext(), conditionTaBgImage.user_avatar, imageAvator,true);
        tvName.setText(conditionTaBgImage.name);

        // is_friend 0 shows the follow text and style, and 1 shows the followed text and style.
        // Any other value leaves the button's text and background unchanged. Both branches need
        // view, so the context must be a BaseActivity.
        if (conditionTaBgImage.is_friend == 0){
            tvAttention.setText(view.getContext()
                    .getString(R.string.focus_on));
            tvAttention.setBackgroundResource(R.drawable.bg_ta_header_attention);
        }else if (conditionTaBgImage.is_friend == 1) {
            tvAttention.setText(view.getContext()
                    .getString(R.string.has_been_focused_on));
            tvAttention.setBackgroundResource(R.drawable.bg_ta_header_attention_cancle);
        }
        friend_num = conditionTaBgImage.friend_num;
        // An empty or null count is shown as "0", while friend_num keeps the raw value, which may
        // be null.
        tvFensiCount.setText(TextUtils.isEmpty(conditionTaBgImage.friend_num) ? "0" : "" + conditionTaBgImage.friend_num);
        // Concatenating with "" turns the int like count into text.
        tvLikeCount.setText("" + conditionTaBgImage.likes_num);
        ImageLoader.loadImageRaw(getContext(), conditionTaBgImage.bg_img, imageBg, null);
    }

    public void setFriend_num(String friend_num) {
        this.friend_num = friend_num;
    }
}
