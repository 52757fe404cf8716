/*
 * Row with an icon and a title taken from the IconView attributes, using the same steps as
 * ManageIconView but the widget_manage_line_view layout. Values are read once in init, and each is
 * applied only when present.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.AppAttrs;
import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

//资源管理
public class ManageLineView extends LinearLayout {
    private ImageView imgIc;
    private TextView tvTitle;
    private BaseActivity view;

    public ManageLineView(Context context) {
        this(context, null);

    }

    public ManageLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManageLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_manage_line_view, this);
        // With attrs null, as from the one-argument constructor, both reads return nothing and the
        // layout defaults remain.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppAttrs.Styleable.IconView);
        // 3: 标题, 0: 图标
        String title = typedArray.getString(3);
        Drawable img_icon = typedArray.getDrawable(0);
        // Recycled before the views are looked up, since title and img_icon already hold the
        // values.
        typedArray.recycle();
        imgIc = findViewById(R.id.img_ic);
        tvTitle = findViewById(R.id.tv_title);
        // Empty titles and missing icons leave the layout's own content.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (img_icon != null) {
            imgIc.setImageDrawable(img_icon);
        }
    }

}
