package com.tellelia.widget.shapview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text on a rounded rectangle of the layout's background colour (clear when none is given).
 * setBackgroundColor changes the fill and keeps the corners.
 */
public class RectTextView extends AppCompatTextView {

    private ShapeBackground shape;

    public RectTextView(Context context) {
        this(context, null);
    }

    public RectTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shape = new ShapeBackground(this, context, attrs, Color.TRANSPARENT, 4, false);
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
