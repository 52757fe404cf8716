/*
 * Shows one article entry as a cover image with a title; the parent column card fills it through
 * setData after the constructor has inflated widget_column_item_child into this layout.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AdListDataEntityNew;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectImageView;

public class IndexColumnItemChildsView extends LinearLayout {
    private BaseActivity view;
    private RectImageView imgBg;
    private TextView tvTitle;

    public IndexColumnItemChildsView(Context context) {
        this(context, null);
    }

    public IndexColumnItemChildsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexColumnItemChildsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context,
              R.layout.widget_column_item_child,
              this);
        tvTitle = findViewById(R.id.tv_title);
        imgBg = findViewById(R.id.img_bg);
    }

    public void setData(AdListDataEntityNew.NewColumnListBean.ArticleListBean itemBean) {
        // itemBean must be non-null, since its image and title fields are read directly; each call
        // overwrites the previous image and title.
        ImageLoader.loadImage(getContext(),itemBean.image,imgBg);
        tvTitle.setText(itemBean.title);
    }
}
