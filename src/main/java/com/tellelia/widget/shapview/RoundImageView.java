package com.tellelia.widget.shapview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image clipped to a rounded rectangle (8dp corners unless the layout gives others).
 * Corners and border come from the RCAttrs attributes.
 */
public class RoundImageView extends RectImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 8);
    }
}
