package com.tellelia.widget.shapview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.widget.res.R;

/**
 * Gives a view a rounded or round background of one colour, with an optional border. The corner
 * radius and border come from the RCAttrs attributes (round_corner, round_as_circle, stroke_color,
 * stroke_width); the fill colour is the plain colour background the view was given, else the
 * default colour of the view.
 */
class ShapeBackground {

    private final GradientDrawable drawable = new GradientDrawable();

    ShapeBackground(View view, Context context, AttributeSet attrs, int defaultColor, float defaultCornerDp,
            boolean circle) {
        int fill = defaultColor;
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            fill = ((ColorDrawable) background).getColor();
        }
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        float corner = a.getDimension(R.styleable.RCAttrs_round_corner, defaultCornerDp * density);
        boolean roundAsCircle = a.getBoolean(R.styleable.RCAttrs_round_as_circle, circle);
        int strokeWidth = a.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        int strokeColor = a.getColor(R.styleable.RCAttrs_stroke_color, fill);
        a.recycle();

        drawable.setShape(roundAsCircle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(corner);
        drawable.setColor(fill);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        // Only a plain colour (or no) background is replaced; a picture from the layout stays.
        if (background == null || background instanceof ColorDrawable) {
            view.setBackground(drawable);
        }
    }

    GradientDrawable getDrawable() {
        return drawable;
    }

    void setColor(int color) {
        drawable.setColor(color);
    }

    void setStroke(int width, int color) {
        drawable.setStroke(width, color);
    }

    static boolean hasAndroidAttr(AttributeSet attrs, String name) {
        return attrs != null && attrs.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
