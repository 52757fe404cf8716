/*
 * Inflates a theme header and fills an image, a title, a subtitle and a dish-number line from a
 * ClassInfoEntity. getTvDishNumber hands out the count view so a caller can change its text after
 * setData.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ClassInfoEntity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;

public class ThemeHeaderView extends LinearLayout {
    private ImageView rectImg;
    private TextView tvTitle;
    private TextView tvTitleto;
    private TextView tvDishNumber;
    private BaseActivity activity;

    public ThemeHeaderView(Context context) {
        this(context, null);
    }

    public ThemeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity)
            activity = (BaseActivity) context;
        inflate(context, R.layout.widget_theme_header, this);
        rectImg = (ImageView) findViewById(R.id.rect_img);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitleto = (TextView) findViewById(R.id.tv_titleto);
        tvDishNumber = (TextView) findViewById(R.id.tv_dish_number);
    }

    /**
     * Returns the same TextView that setData writes status into, so text set through it is
     * replaced on the next setData.
     */
    public TextView getTvDishNumber() {
        return tvDishNumber;
    }

    /**
     * The image is loaded only for a non-empty img, so an empty value keeps what rectImg showed
     * before. tvDishNumber receives the status field as given, and no count is worked out here.
     */
    public void setData(ClassInfoEntity infoEntity) {
        if (!TextUtils.isEmpty(infoEntity.img))
            ImageLoader.load(activity.getContext(), infoEntity.img, rectImg, false);
        tvTitle.setText(infoEntity.title);
        tvTitleto.setText(infoEntity.sub_title);
        tvDishNumber.setText(infoEntity.status);
    }
}
