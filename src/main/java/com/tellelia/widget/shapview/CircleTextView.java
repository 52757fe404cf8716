package com.tellelia.widget.shapview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.tellelia.cons.AppConfig;

/**
 * Centred text on a round badge, red with white text unless the layout gives a colour.
 */
public class CircleTextView extends AppCompatTextView {

    private ShapeBackground shape;

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boolean plain = getBackground() == null;
        shape = new ShapeBackground(this, context, attrs, AppConfig.redColor, 0, true);
        if (plain && !ShapeBackground.hasAndroidAttr(attrs, "textColor")) {
            setTextColor(Color.WHITE);
        }
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A badge is as wide as it is high, so the oval is a circle.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public void setBackgroundColor(int color) {
        if (shape != null && getBackground() == shape.getDrawable()) {
            shape.setColor(color);
        } else {
            super.setBackgroundColor(color);
        }
    }
}
