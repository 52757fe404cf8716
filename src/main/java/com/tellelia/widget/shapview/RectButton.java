/*
 * A text view made into a centred, clickable button whose background is a ShapeBackground with 4dp
 * corners, filled from the layout's plain colour background or else the app's red.
 */
package com.tellelia.widget.shapview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.tellelia.cons.AppConfig;

/**
 * Button with a filled, rounded rectangle background (red with white text unless the layout gives
 * a colour). setBackgroundColor changes the fill and keeps the corners.
 */
public class RectButton extends AppCompatTextView {

    private ShapeBackground shape;

    public RectButton(Context context) {
        this(context, null);
    }

    public RectButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read before ShapeBackground installs its drawable, after which the background is no
        // longer null; text turns white only when the layout gave no background and no textColor.
        boolean plain = getBackground() == null;
        shape = new ShapeBackground(this, context, attrs, AppConfig.redColor, 4, false);
        if (plain && !ShapeBackground.hasAndroidAttr(attrs, "textColor")) {
            setTextColor(Color.WHITE);
        }
        setGravity(Gravity.CENTER);
        setClickable(true);
        // Default padding applies only when top and left padding are both zero: 10dp at the sides
        // and 5dp top and bottom, e.g. 20, 10, 20, 10 px at density 2.
        if (getPaddingTop() == 0 && getPaddingLeft() == 0) {
            int p = ShapeBackground.dp(context, 10);
            setPadding(p, p / 2, p, p / 2);
        }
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
