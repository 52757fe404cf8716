/*
 * Shows one circular avatar for a user who liked an item. It can be bound from either of two
 * like-list bean types. For DynamDetials entries, a user_avatar of "-1" means the image is loaded
 * from a locally stored path instead of a remote URL.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DishArticleEntity;
import com.vallavel.lida.ui.mvp.model.DynamDetials;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.CircleImageView;

public class FindLikeItemView extends LinearLayout {
    private CircleImageView imgAvator;

    private BaseActivity view;

    public FindLikeItemView(Context context) {
        this(context, null);
    }

    public FindLikeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindLikeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        inflate(context, R.layout.widget_find_like_item, this);
        imgAvator = (CircleImageView) findViewById(R.id.img_avator);

    }

    public void setArticleData(DishArticleEntity.LikeListBean member) {
        // The article variant has no "-1" check and always passes user_avatar to the remote
        // loader.
        ImageLoader.loadAvatar(getContext(),member.user_avatar,imgAvator);
    }

    public void setData(DynamDetials.LikeListBean member) {
        // A null user_avatar throws NullPointerException here.
        if(member.user_avatar.equals("-1")){

            // Reads the stored avatar under the key "user_avater" and passes it to loadLocalAvatar
            // instead of the remote loader.
            String user_avater = SpUtils.getString("user_avater");
            ImageLoader.loadLocalAvatar(getContext(),user_avater,imgAvator);
        }else{
            ImageLoader.loadAvatar(getContext(),member.user_avatar,imgAvator);
        }
    }
}
