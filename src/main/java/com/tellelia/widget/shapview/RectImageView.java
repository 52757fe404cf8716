/*
 * Draws an image through a RoundCornerHelper set up from the RCAttrs attributes, with a default
 * corner radius filled in when the layout sets none. The helper's bounds follow the view size.
 * Each draw paints the image into an offscreen layer that the helper draws over before it is put
 * back, and state changes hand the stroke colour to the helper.
 */
package com.tellelia.widget.shapview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.tellelia.widget.shapview.helper.RoundCornerHelper;
import com.tellelia.widget.shapview.helper.StrokeColorTarget;

/**
 * Image clipped to a rounded rectangle (4dp corners unless the layout gives others).
 * Corners and border come from the RCAttrs attributes.
 */
public class RectImageView extends AppCompatImageView implements StrokeColorTarget {

    private final RoundCornerHelper helper = new RoundCornerHelper();

    public RectImageView(Context context) {
        this(context, null);
    }

    public RectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 4);
    }

    /**
     * defaultRadiusDp: the corners used when the layout gives none.
     */
    protected RectImageView(Context context, AttributeSet attrs, int defStyleAttr, int defaultRadiusDp) {
        super(context, attrs, defStyleAttr);
        helper.readAttributes(context, attrs);
        // The default is used only when entries 0, 2, 4 and 6 are all zero, and then it fills
        // every entry; 4dp at density 2 gives 8px in each.
        if (helper.cornerRadii[0] == 0 && helper.cornerRadii[2] == 0
                && helper.cornerRadii[4] == 0 && helper.cornerRadii[6] == 0) {
            float radius = defaultRadiusDp * context.getResources().getDisplayMetrics().density;
            for (int i = 0; i < helper.cornerRadii.length; i++) {
                helper.cornerRadii[i] = radius;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.updateBounds(this, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // Empty bounds mean no layer and no helper drawing.
        if (helper.bounds.isEmpty()) {
            super.draw(canvas);
            return;
        }
        canvas.saveLayer(helper.bounds, null);
        super.draw(canvas);
        helper.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        helper.updateStrokeColor(this);
    }

    @Override
    public void setStrokeColor(int color) {
        // invalidate makes the next draw use the new colour.
        helper.strokeColor = color;
        invalidate();
    }
}
