/*
 * Holds the clip outline, stroke settings and state-dependent stroke color for a view drawn with
 * rounded corners or as a circle. readAttributes must run first: it reads the styled attributes
 * and creates the path, region, bounds rectangle and paint that the other methods use.
 * updateBounds stores the view size and rebuilds the outline path and clip region through
 * updateOutline, and draw then strokes along that path and masks out everything outside it.
 * updateStrokeColor turns the view's current state flags into a color from the stroke
 * ColorStateList and hands it back to the view through StrokeColorTarget.
 */
package com.tellelia.widget.shapview.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.widget.res.R;

import java.util.ArrayList;

public class RoundCornerHelper {

    // corner control
    public Path path;
    public Region clipRegion;
    public RectF bounds;
    /**
     * Radii as x/y pairs in the order top-left, top-right, bottom-right, bottom-left, which is the
     * layout Path.addRoundRect expects.
     */
    public float[] cornerRadii = new float[8];
    public boolean clipBackground;

    /**
     * When true, updateOutline builds a circle and ignores cornerRadii.
     */
    public boolean roundAsCircle = false;

    // state listener
    public StateListener listener;

    // border control
    public Paint paint;
    public int strokeWidth;
    public ColorStateList strokeColorStates;
    public int defaultStrokeColor;
    /**
     * strokeColor is the color draw paints with; defaultStrokeColor is the fallback passed to
     * getColorForState when no state in the list matches.
     */
    public int strokeColor;

    public boolean dirty;

    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);

        roundAsCircle = typedArray.getBoolean(R.styleable.RCAttrs_round_as_circle, false);

        // Without a stroke_color attribute, both the current and the fallback stroke color are
        // white.
        strokeColorStates = typedArray.getColorStateList(R.styleable.RCAttrs_stroke_color);
        if (strokeColorStates != null) {
            strokeColor = strokeColorStates.getDefaultColor();
            defaultStrokeColor = strokeColorStates.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);

        clipBackground = typedArray.getBoolean(R.styleable.RCAttrs_clip_background, false);

        // round_corner sets the default for all four corners and each per-corner attribute
        // overrides it; for example, round_corner=8px with round_corner_top_left=0 gives a square
        // top-left corner and 8px radii elsewhere.
        int allRadius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        int topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, allRadius);
        int topRightRadius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, allRadius);
        int bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, allRadius);
        int bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, allRadius);

        typedArray.recycle();

        cornerRadii[0] = topLeftRadius;
        cornerRadii[1] = topLeftRadius;
        cornerRadii[2] = topRightRadius;
        cornerRadii[3] = topRightRadius;
        cornerRadii[4] = bottomRightRadius;
        cornerRadii[5] = bottomRightRadius;
        cornerRadii[6] = bottomLeftRadius;
        cornerRadii[7] = bottomLeftRadius;

        // These objects are only created here, so draw, updateOutline and updateBounds need
        // readAttributes to have run first.
        bounds = new RectF();
        path = new Path();
        clipRegion = new Region();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    /**
     * With a stroke, a band along the path is first erased with DST_OUT and then painted in
     * strokeColor with SRC_OVER, so a translucent stroke does not blend with the content under it.
     * The fill step after that masks the canvas to the outline.
     */
    public void draw(Canvas canvas) {
        if (strokeWidth > 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            // The stroke is centered on the path, so doubling the width leaves strokeWidth visible
            // inside once the outer half is masked away; strokeWidth 3 gives a 6px band and a 3px
            // visible border.
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // On API 27 and below, DST_IN with the filled path keeps only the pixels inside the
        // outline. Later releases instead erase the view rectangle minus the path with DST_OUT.
        if (Build.VERSION.SDK_INT <= 27) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path inversePath = new Path();
            // The erased rectangle starts at the origin and spans the whole bounds, so the padding
            // area outside the path is cleared as well.
            inversePath.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
            inversePath.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(inversePath, paint);
        }
    }

    /**
     * Reads the view size from bounds, so updateBounds must have set it first. The shape is laid
     * out inside the padded rectangle. For a circle, the radius is half the shorter padded side,
     * but the center is the middle of the whole view; a 200x100 view with no padding gives radius
     * 50 at (100,50).
     */
    public void updateOutline(View view) {
        int width = (int) bounds.width();
        int height = (int) bounds.height();
        RectF rect = new RectF();
        rect.left = view.getPaddingLeft();
        rect.top = view.getPaddingTop();
        rect.right = width - view.getPaddingRight();
        rect.bottom = height - view.getPaddingBottom();

        path.reset();

        if (roundAsCircle) {
            float radius = rect.width() >= rect.height() ? rect.height() / 2 : rect.width() / 2;
            PointF center = new PointF(width / 2, height / 2);
            if (Build.VERSION.SDK_INT <= 27) {
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);
                // These moveTo calls add empty contours at the view's corners and draw nothing.
                path.moveTo(0, 0);
                path.moveTo(width, height);
            } else {
                // The circle starts at the padded left edge and the top of the circle; its center
                // y is pt1.y+radius, which equals center.y, so this is the same circle as in the
                // older-API branch.
                PointF pt1 = new PointF(rect.left, center.y - radius);
                path.moveTo(pt1.x, pt1.y);
                path.addCircle(center.x, pt1.y + radius, radius, Path.Direction.CW);
            }
        } else {
            path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        }

        // clipRegion becomes the part of the path that falls inside the padded rectangle.
        Region clip = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        clipRegion.setPath(path, clip);
    }

    public void updateBounds(View view, int width, int height) {
        // The bounds start at the origin, so they are in the view's own coordinates.
        bounds.set(0, 0, width, height);
        updateOutline(view);
    }

    /**
     * Only views that implement StrokeColorTarget are updated, and the new color goes to the view
     * rather than straight into strokeColor.
     */
    public void updateStrokeColor(View view) {
        if (view instanceof StrokeColorTarget) {
            ArrayList<Integer> stateArray = new ArrayList<Integer>();
            if (view instanceof Checkable) {
                stateArray.add(android.R.attr.state_checkable);
                if (((Checkable) view).isChecked()) {
                    stateArray.add(android.R.attr.state_checked);
                }
            }
            if (view.isEnabled()) {
                stateArray.add(android.R.attr.state_enabled);
            }
            if (view.isFocused()) {
                stateArray.add(android.R.attr.state_focused);
            }
            if (view.isPressed()) {
                stateArray.add(android.R.attr.state_pressed);
            }
            if (view.isHovered()) {
                stateArray.add(android.R.attr.state_hovered);
            }
            if (view.isSelected()) {
                stateArray.add(android.R.attr.state_selected);
            }
            if (view.isActivated()) {
                stateArray.add(android.R.attr.state_activated);
            }
            if (view.hasWindowFocus()) {
                stateArray.add(android.R.attr.state_window_focused);
            }

            // With no color list, or a list that is not stateful, the view's stroke color is left
            // as it is.
            if (strokeColorStates != null && strokeColorStates.isStateful()) {
                // Converts the collected state attributes to the int array that getColorForState
                // needs.
                int[] stateSet = new int[stateArray.size()];
                for (int i = 0; i < stateArray.size(); i++) {
                    stateSet[i] = stateArray.get(i);
                }
                int newColor = strokeColorStates.getColorForState(stateSet, defaultStrokeColor);
                ((StrokeColorTarget) view).setStrokeColor(newColor);
            }
        }
    }

    public interface StateListener {
        void onStateChanged(View view, boolean pressed);
    }
}
