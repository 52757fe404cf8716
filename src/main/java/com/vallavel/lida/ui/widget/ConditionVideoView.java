/*
 * Shows the cover image of a video in a frame that holds one ImageView, which getFrameLayout
 * exposes. setData loads a url into that view and remembers it in imgurl, so passing the same url
 * again skips the reload.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.zhy.autolayout.AutoFrameLayout;

public class ConditionVideoView extends AutoFrameLayout {
    private BaseActivity view;
    /**
     * "" means no cover is loaded. Any other value is the last url sent to the loader.
     */
    private String imgurl = "";
    ImageView imageBgBlack;

    public ConditionVideoView(Context context) {
        this(context, null);
    }

    public ConditionVideoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_condition_video, this);
        imageBgBlack = findViewById(R.id.image_bg_black);
    }

    public ImageView getFrameLayout() {
        return imageBgBlack;
    }

    /**
     * A non-empty url equal to the last one returns early without reloading. An empty url paints
     * dim_gray and clears imgurl.
     */
    public void setData(String url,Context mContext) {
        if (!TextUtils.isEmpty(url))
        {
            // Example: setData("a") loads, and a second setData("a") returns here. After
            // setData(""), a following setData("a") loads again, because imgurl was cleared.
            if (!TextUtils.isEmpty(imgurl)&&imgurl.equals(url)){
                return;
            }else {
                imgurl=url;
            }
        }else {
            imgurl="";
            imageBgBlack.setImageResource(R.color.dim_gray);
            return;
        }
        // The load uses the mContext parameter rather than this view's own context.
        ImageLoader.loadImage(mContext,url,imageBgBlack,false);


    }
}
