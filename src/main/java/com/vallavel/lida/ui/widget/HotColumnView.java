/*
 * Card for one hot entry: construction inflates widget_hot_column and caches its views, and
 * setData fills the cover image, title, start time and counts from a HotActivity.hotData. It sets
 * no click listener itself. getImgBg exposes the cover view so that a caller can work with it
 * directly.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.HotActivity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectImageView;

public class HotColumnView extends LinearLayout {
    private RectImageView imgBg;
    private TextView tvTitle;
    private LinearLayout rlItem;
    private TextView tvTime;
    private TextView tvHot;
    private TextView tvLike;
    private TextView tvReadNum;
    private TextView tvLikeNum;
    private BaseActivity view;

    public HotColumnView(Context context) {
        this(context, null);
    }

    public HotColumnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) view = (BaseActivity) context;
        inflate(context, R.layout.widget_hot_column, this);
        imgBg = (RectImageView) findViewById(R.id.img_bg);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rlItem = (LinearLayout) findViewById(R.id.rl_item);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvHot = (TextView) findViewById(R.id.tv_hot);
        tvLike = (TextView) findViewById(R.id.tv_like);
        tvReadNum = (TextView) findViewById(R.id.tv_read_num);
        tvLikeNum = (TextView) findViewById(R.id.tv_like_num);
    }

    /**
     * Returns the instance cached in init, so anything a caller changes on it shows on this card.
     */
    public RectImageView getImgBg() {
        return imgBg;
    }

    /**
     * Unlike HotActivityItemView, this sets no fallback drawable; an empty image address is passed
     * straight to loadCoverImage.
     */
    public void setData(HotActivity.hotData hotData) {
        ImageLoader.loadCoverImage(getContext(), hotData.image, imgBg);
        tvTitle.setText(hotData.title);
        tvTime.setText(hotData.star_time);
        tvReadNum.setText(hotData.reader);
        tvLikeNum.setText(hotData.likes);
        // reader and likes are each shown twice, in tvHot/tvLike and in tvReadNum/tvLikeNum, so
        // both pairs always carry the same values.
        tvHot.setText(hotData.reader);
        tvLike.setText(hotData.likes);
    }
}
