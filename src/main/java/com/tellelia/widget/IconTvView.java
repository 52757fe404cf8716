/*
 * Lays out in code a 14dp square ImageView and a 12sp grey TextView in a row, then fills them from
 * android:src and android:text. When no src is given, the icon is hidden and takes no space, so
 * the text starts at the left edge. Only the text can be changed after creation.
 */
package com.tellelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small icon followed by a short text, such as a view or like count. The icon comes from
 * android:src and the first text from android:text.
 */
public class IconTvView extends LinearLayout {

    private final ImageView imgIcon;
    private final TextView tvText;

    public IconTvView(Context context) {
        this(context, null);
    }

    public IconTvView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                getResources().getDisplayMetrics());
        imgIcon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(size, size);
        // The gap is a third of the icon size: 14dp at density 3 is 42px, so the gap is 14px.
        iconParams.rightMargin = size / 3;
        addView(imgIcon, iconParams);
        tvText = new TextView(context);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvText.setTextColor(Color.parseColor("#999999"));
        addView(tvText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        // Indices follow the requested attribute array: 0 is src, 1 is text.
        Drawable icon = a.getDrawable(0);
        CharSequence text = a.getText(1);
        a.recycle();
        if (icon != null) {
            imgIcon.setImageDrawable(icon);
        } else {
            // GONE rather than INVISIBLE, so neither the icon nor its margin takes space.
            imgIcon.setVisibility(GONE);
        }
        tvText.setText(text);
    }

    public void setTvText(String text) {
        tvText.setText(text);
    }
}
