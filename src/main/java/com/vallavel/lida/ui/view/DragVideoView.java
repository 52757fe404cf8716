/*
 * Lets the holder of a full-screen video be pulled down to close its screen while its children
 * keep their taps. onInterceptTouchEvent watches the gesture and takes it only once a move is
 * mostly downward by over 10 pixels; from then on onTouchEvent moves the view with
 * DragImageView.DragHelper and, on release, lets it close the activity or spring back.
 */
package com.vallavel.lida.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holder of a full-screen video that can be dragged: pulled down past a quarter of its height it
 * closes the screen, otherwise it springs back. Taps still reach the views inside.
 */
public class DragVideoView extends FrameLayout {

    private float downX;
    private float downY;
    private boolean dragging;

    public DragVideoView(Context context) {
        super(context);
    }

    public DragVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // Example: dx 5, dy 20 takes the gesture; dx 30, dy 20 leaves it with the child.
                if (dy > Math.abs(dx) && dy > 10) {
                    dragging = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down arrives here only when no child handled it, so the start point is set
                // here as well.
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Every move reaching here is treated as a drag, whether it came after the
                // intercept or no child took the gesture.
                dragging = true;
                DragImageView.DragHelper.follow(this, event.getRawX() - downX, event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    DragImageView.DragHelper.release(this, event.getRawY() - downY);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
