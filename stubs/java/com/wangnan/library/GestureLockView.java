// Stand-in for GestureLockView (com.wangnan.library), which no registry serves: a 3 x 3 grid of
// points; the finger draws a path through them, and when it lifts the listener gets the path as the
// points' indexes (0 to 8, row by row).
package com.wangnan.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wangnan.library.listener.GestureLockListener;
import com.wangnan.library.painter.Painter;

import java.util.ArrayList;
import java.util.List;

public class GestureLockView extends View {
    private final float[] xs = new float[9];
    private final float[] ys = new float[9];
    private final List<Integer> path = new ArrayList<>();
    private float radius;
    private float fingerX;
    private float fingerY;
    private boolean drawing;
    private boolean locked;
    private Painter painter = new Painter();
    private GestureLockListener listener;
    private final Runnable clear = this::clearView;

    public GestureLockView(Context context) {
        super(context);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPainter(Painter painter) {
        if (painter != null) this.painter = painter;
        invalidate();
    }

    public void setGestureLockListener(GestureLockListener listener) {
        this.listener = listener;
    }

    /** Clears the drawn path at once; a new pattern can be drawn. */
    public void clearView() {
        removeCallbacks(clear);
        path.clear();
        drawing = false;
        locked = false;
        invalidate();
    }

    /** Keeps the drawn path on screen for delay milliseconds, then clears it. */
    public void clearView(long delay) {
        removeCallbacks(clear);
        postDelayed(clear, delay);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float cell = side / 3f;
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - side) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - side) / 2f;
        radius = cell / 4f;
        for (int i = 0; i < 9; i++) {
            xs[i] = left + cell * (i % 3) + cell / 2f;
            ys[i] = top + cell * (i / 3) + cell / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i < path.size(); i++) {
            int a = path.get(i - 1);
            int b = path.get(i);
            painter.drawLine(canvas, xs[a], ys[a], xs[b], ys[b]);
        }
        if (drawing && !path.isEmpty()) {
            int last = path.get(path.size() - 1);
            painter.drawLine(canvas, xs[last], ys[last], fingerX, fingerY);
        }
        for (int i = 0; i < 9; i++) {
            if (path.contains(i)) {
                painter.drawPressPoint(canvas, xs[i], ys[i], radius);
            } else {
                painter.drawNormalPoint(canvas, xs[i], ys[i], radius);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || locked) return false;
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(clear);
                path.clear();
                drawing = true;
                hit();
                break;
            case MotionEvent.ACTION_MOVE:
                hit();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                if (!path.isEmpty()) {
                    locked = true;
                    StringBuilder sb = new StringBuilder();
                    for (int i : path) sb.append(i);
                    if (listener != null) listener.onComplete(sb.toString());
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void hit() {
        for (int i = 0; i < 9; i++) {
            float dx = fingerX - xs[i];
            float dy = fingerY - ys[i];
            if (!path.contains(i) && dx * dx + dy * dy <= radius * radius * 1.5f) {
                path.add(i);
            }
        }
    }
}
