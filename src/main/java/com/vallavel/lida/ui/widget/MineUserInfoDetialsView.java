/*
 * Builds a row from XML attributes alone: an optional icon, a title, a subtitle and an info text
 * with optional colors, and an arrow that can be hidden. Every value is read once in init from the
 * MineUserInfoDetialsView styleable and written into the inflated children. After that, text can
 * only be changed through the three TextView getters.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.AppAttrs;
import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class MineUserInfoDetialsView extends LinearLayout {

    private BaseActivity view;

    private TextView tvTitle;
    private ImageView imgIcon;
    private TextView tvSubTitle;
    private TextView tvInfo;
    private ImageView imgGo;
    private LinearLayout lay;

    public MineUserInfoDetialsView(Context context) {
        this(context, null);
    }

    public MineUserInfoDetialsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineUserInfoDetialsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private int subTitleColor;

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_mine_info_detials, this);

        // Indexes 0 to 6 follow the order of the styleable array: 0 hides the arrow, 1 is the
        // icon, 2 the info text, 3 the info color, 4 the subtitle text, 5 the subtitle color and 6
        // the title. Reordering that array changes what each read returns.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppAttrs.Styleable.MineUserInfoDetialsView);

        //icon
        Drawable icon = typedArray.getDrawable(1);
        String hint = typedArray.getString(6);
        String subHint = typedArray.getString(4);
        // The default 0xffffffff is the int -1, which the checks below treat as "no color given".
        // An attribute explicitly set to opaque white also equals -1, so it likewise leaves the
        // layout's color in place.
        subTitleColor = typedArray.getColor(5, 0xffffffff);
        String size = typedArray.getString(2);
        int sizehitColotID = typedArray.getColor(3, 0xffffffff);
        boolean hideGo = typedArray.getBoolean(0, false);
        // Recycling here is fine because every value has already been copied into a local.
        typedArray.recycle();



        lay = (LinearLayout) findViewById(R.id.lay);
        imgIcon = (ImageView) findViewById(R.id.img_icon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubTitle = (TextView) findViewById(R.id.tv_subTitle);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        imgGo = (ImageView) findViewById(R.id.img_go);
        // A missing icon collapses the image with GONE instead of leaving an empty gap.
        if (icon != null) {
            imgIcon.setVisibility(View.VISIBLE);
            imgIcon.setImageDrawable(icon);
        } else {
            imgIcon.setVisibility(View.GONE);
        }
        // An absent or empty title still overwrites any text from the layout with an empty string;
        // the subtitle and info text below work the same way.
        if (!TextUtils.isEmpty(hint)) {
            tvTitle.setText(hint);
        } else {
            tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(subHint)) {
            tvSubTitle.setText(subHint);
        } else {
            tvSubTitle.setText("");
        }
        if(subTitleColor!=-1){
            tvSubTitle.setTextColor(subTitleColor);
        }

        if (!TextUtils.isEmpty(size)) {
            tvInfo.setText(size);
        } else {
            tvInfo.setText("");
        }
        if(sizehitColotID!=-1){
            tvInfo.setTextColor(sizehitColotID);
        }

        // The arrow can only be hidden here; when hideGo is false, its visibility comes from the
        // layout.
        if (hideGo){
            imgGo.setVisibility(GONE);
        }

    }

    public TextView getTvInfo() {
        return tvInfo;
    }

    public TextView getTvSubTitle() {
        return tvSubTitle;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}
