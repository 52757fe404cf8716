/*
 * A centred, clickable text button whose ShapeBackground has 4dp corners, a clear fill unless the
 * layout gave a plain colour, and a 1dp border kept in the text colour.
 */
package com.tellelia.widget.shapview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Button drawn as a rounded outline in its text colour, with a clear (or the layout's) fill.
 * setTextColor recolours the outline too.
 */
public class RectLineButton extends AppCompatTextView {

    private ShapeBackground shape;

    public RectLineButton(Context context) {
        this(context, null);
    }

    public RectLineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectLineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shape = new ShapeBackground(this, context, attrs, android.graphics.Color.TRANSPARENT, 4, false);
        // Runs after the super constructor, so the layout's textColor becomes the border colour;
        // it replaces any stroke from stroke_width and stroke_color.
        shape.setStroke(ShapeBackground.dp(context, 1), getCurrentTextColor());
        setGravity(Gravity.CENTER);
        setClickable(true);
        if (getPaddingTop() == 0 && getPaddingLeft() == 0) {
            int p = ShapeBackground.dp(context, 10);
            setPadding(p, p / 2, p, p / 2);
        }
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // shape stays null until the constructor assigns it, so calls made before then only set
        // the text colour.
        if (shape != null) {
            shape.setStroke(ShapeBackground.dp(getContext(), 1), color);
        }
    }
}
