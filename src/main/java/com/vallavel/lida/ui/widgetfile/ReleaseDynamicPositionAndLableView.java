/*
 * Shows a position row and a label row, each with an icon and a text. setPosition and setLable
 * switch each icon between a red and a gray variant, depending on whether text is present. The
 * outer LinearLayouts are exposed to the host, while the icons and texts stay private and change
 * only through the two setters.
 */
package com.vallavel.lida.ui.widgetfile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class ReleaseDynamicPositionAndLableView extends LinearLayout {
    private BaseActivity callback;

    public ReleaseDynamicPositionAndLableView(Context context) {
        this(context, null);
    }

    public ReleaseDynamicPositionAndLableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaseDynamicPositionAndLableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            callback = (BaseActivity) context;
        }
        // All six lookups below depend on this inflate having attached the layout.
        inflate(context, R.layout.widget_release_dynamic_pos_lable, this);
        linearPosition = findViewById(R.id.linear_position);
        imagePosition = findViewById(R.id.image_position);
        tvPosition = findViewById(R.id.tv_position);
        linearLable = findViewById(R.id.linear_lable);
        imageLable = findViewById(R.id.image_lable);
        tvLable = findViewById(R.id.tv_lable);
    }

    private LinearLayout linearPosition;
    private ImageView imagePosition;
    private TextView tvPosition;
    private LinearLayout linearLable;
    private ImageView imageLable;
    private TextView tvLable;

    public LinearLayout getLinearLable() {
        return linearLable;
    }

    public LinearLayout getLinearPosition() {
        return linearPosition;
    }



    /**
     * A null or empty s clears the text and shows the gray icon. Any other value is shown with the
     * red icon, so "tag" displays "tag" in red.
     */
    public void setLable(String s) {
        if (!TextUtils.isEmpty(s)) {
            tvLable.setText(s);
            imageLable.setImageResource(R.drawable.ic_add_lable_red);
        } else {
            tvLable.setText("");
            imageLable.setImageResource(R.drawable.ic_add_lable_gray);
        }
    }

    /**
     * Works like setLable but for the position row, using the positioning icons.
     */
    public void setPosition(String s) {
        if (!TextUtils.isEmpty(s)) {
            tvPosition.setText(s);
            imagePosition.setImageResource(R.drawable.ic_positioning_red);
        } else {
            tvPosition.setText("");
            imagePosition.setImageResource(R.drawable.ic_positioning_gray);
        }
    }

}
