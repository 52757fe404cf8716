/*
 * A row showing an icon, a name, a detail text and a trailing arrow, filled from XML attributes
 * when it is built. init inflates the layout and finds the children, then reads the arrow flag,
 * name and icon from the styled attributes. It applies them and recycles the array. After
 * construction, only the detail text can be changed, through setDetail.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.AppAttrs;
import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class DetailItemView extends RelativeLayout {
    private ImageView img;
    private TextView tvName;
    private TextView tvDetail;
    private ImageView imgArrow;
    private BaseActivity view;
    public DetailItemView(Context context) {
        this(context, null);
    }

    public DetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_detail_item, this);
        // The array returned here is recycled at the end of init, after all three values have been
        // read from it.
        TypedArray a = context.obtainStyledAttributes(attrs, AppAttrs.Styleable.DetailItemView);
        img = (ImageView) findViewById(R.id.img);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvDetail = (TextView) findViewById(R.id.tv_detail);
        imgArrow = (ImageView) findViewById(R.id.img_arrow);
        // styleable indices: 0 arrow visibility, 1 icon, 2 name
        Drawable srcImg = a.getDrawable(1);
        String name = a.getString(2);
        // The arrow defaults to visible when the attribute is absent from the XML.
        boolean arrowShow = a.getBoolean(0, true);
        imgArrow.setVisibility(arrowShow? VISIBLE : GONE);
        setTvName(name);
        setSrc(srcImg);
        a.recycle();
    }

    /**
     * A null drawable (no icon attribute) leaves whatever image the inflated layout already shows.
     */
    private void setSrc(Drawable drawable) {
        if (drawable != null) {
            img.setImageDrawable(drawable);
        }
    }

    /**
     * A missing or empty name attribute keeps the layout's default text.
     */
    private void setTvName(String name) {
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
    }

    /**
     * Null or empty input is ignored rather than clearing the text, so a detail once set stays
     * until a non-empty value replaces it.
     */
    public void setDetail(String detail) {
        if (!TextUtils.isEmpty(detail)) {
            tvDetail.setText(detail);
        }
    }
}
