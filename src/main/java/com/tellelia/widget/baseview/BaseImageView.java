/*
 * Image view that darkens while pressed and returns to normal on release.
 */
package com.tellelia.widget.baseview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that dims while it is pressed, so a tap on an icon shows.
 */
public class BaseImageView extends AppCompatImageView {

    public BaseImageView(Context context) {
        this(context, null);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            // Reapplied on every state change, so release clears it; alpha 60 of 255 lays roughly
            // a quarter-strength black over the drawable.
            setColorFilter(Color.argb(60, 0, 0, 0));
        } else {
            clearColorFilter();
        }
    }
}
