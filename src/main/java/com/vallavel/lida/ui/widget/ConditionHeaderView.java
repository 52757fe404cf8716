/*
 * Builds the header of a user's own posts page, with a background image, an avatar, a name, an
 * unread-message count and a nested parameter view. setBgImage fills these from a ConditionBgImage
 * and keeps its likes count in likes_num, which callers read or replace through the getter and
 * setter. setData(News) shows or hides the unread count and makes a tap on it open
 * MsgConditionsActivity for the stored user id. The context is kept as a BaseActivity only when it
 * is one.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MsgConditionsActivity;
import com.vallavel.lida.ui.mvp.model.ConditionBgImage;
import com.vallavel.lida.ui.mvp.model.News;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;

public class ConditionHeaderView extends LinearLayout {
    private BaseActivity view;
    private TextView tvName;
    private ImageView imageBg;
    private ImageView imageAvator;
    private TextView tvContentCount;
    private MyDynamiParameterView dynamicParameter;
    /**
     * Filled by setBgImage or setLikes_num. This class never displays it; it only holds it for
     * callers.
     */
    int likes_num;

    public ConditionHeaderView(Context context) {
        this(context, null);
    }

    public ConditionHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Inflating must come first, because every findViewById below searches the inflated
        // children.
        inflate(context, R.layout.widget_condition_header, this);
        imageBg = findViewById(R.id.image_bg);
        imageAvator = findViewById(R.id.image_avator);
        tvName = findViewById(R.id.tv_name);
        tvContentCount = findViewById(R.id.tv_content_count);
        dynamicParameter = findViewById(R.id.dynamic_parameter);
    }

    public ImageView getImageAvator() {
        return imageAvator;
    }

    public ImageView getImageBg() {
        return imageBg;
    }

    public int getLikes_num() {
        return likes_num;
    }

    public TextView getTvContentCount() {
        return tvContentCount;
    }

    /**
     * The like count text is owned by the nested parameter view, so this returns that view's
     * TextView rather than a field of this class.
     */
    public TextView getTvLikeCount() {
        return dynamicParameter.getTvLikes();
    }

    public void setBgImage(ConditionBgImage conditionBgImage) {
        // The avatar goes through loadImage with true, while the background below goes through
        // loadBackground. The nested view receives the whole model to fill its own fields.
        ImageLoader.loadImage(getContext(), conditionBgImage.user_avatar, imageAvator, true);
        tvName.setText(conditionBgImage.name);
        likes_num = conditionBgImage.likes_num;
        ImageLoader.loadBackground(getContext(), conditionBgImage.bg_img, imageBg);
        dynamicParameter.setData(conditionBgImage);
    }

    public void setData(News data) {
        SpUtils.getInstance();
        // The user id is read once, when setData runs, and the click lambda below captures it, so
        // a later change to the stored id does not reach this listener.
        String user_id = SpUtils.getString("user_id");
        // The count shows only for a non-empty num other than "0". For example, num "3" gives
        // "3条未读消息". Otherwise it is hidden.
        if (!TextUtils.isEmpty(data.num) && !data.num.equals("0")) {
            tvContentCount.setText(data.num + "条未读消息");
            tvContentCount.setVisibility(View.VISIBLE);
        } else {
            tvContentCount.setVisibility(View.GONE);
        }
        // The listener is installed even when the count is hidden. On a tap it stores the flag,
        // opens the activity with user_id and num, then hides the count, which stays hidden until
        // setData shows it again.
        tvContentCount.setOnClickListener(v -> {
            SpUtils.put("mine_dynamic_has_msg", Boolean.valueOf(true));
            ActivityNavigator.startActivityWithBundle(getContext(), MsgConditionsActivity.class, new BundleBuilder().put("user_id", user_id).put("num", data.num).getBundle());
            tvContentCount.setVisibility(View.GONE);
        });
    }

    public void setLikes_num(int likes_num) {
        this.likes_num = likes_num;
    }
}
