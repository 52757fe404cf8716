/*
 * Icon-and-title widget configured from XML. init inflates widget_pic_and_tv, reads an icon
 * resource and a title from the picAndTvView styleable attributes, and applies them to the cached
 * views. The getters expose those views for later changes.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.AppAttrs;
import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class picAndTvView extends LinearLayout {
    private BaseActivity view;

    private ImageView icImg;
    private TextView tvTitle;

    public picAndTvView(Context context) {
        this(context, null);
    }

    public picAndTvView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public picAndTvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        inflate(context, R.layout.widget_pic_and_tv, this);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, AppAttrs.Styleable.picAndTvView);
        // Indexes 0 and 1 follow the order of entries in AppAttrs.Styleable.picAndTvView, and -1
        // marks an unset icon. Both values are copied out before recycle, which must come after
        // the last read.
        int icImgAttr = typedArray.getResourceId(0,-1);
        final String title = typedArray.getString(1);
        typedArray.recycle();

        icImg = findViewById(R.id.ic_img);
        tvTitle = findViewById(R.id.tv_title);

        // An unset icon or an empty title leaves that view as the layout defines it.
        if(icImgAttr!=-1){
            icImg.setVisibility(View.VISIBLE);
            icImg.setImageResource(icImgAttr);
        }

        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
    }

    public ImageView getIcImg() {
        return icImg;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}
