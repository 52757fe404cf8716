/*
 * Lets a full-screen picture be pulled down to close its screen. onTouchEvent measures raw
 * movement from the touch down; a move mostly downward by over 10 pixels starts a drag, during
 * which DragHelper.follow moves and shrinks the view. On release DragHelper.release finishes the
 * activity or springs back, and a touch that never became a drag is a click. DragVideoView uses
 * the same DragHelper.
 */
package com.vallavel.lida.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Full-screen picture that can be dragged: pulled down past a quarter of its height it closes the
 * screen, otherwise it springs back. The picture shrinks while it is dragged down.
 */
public class DragImageView extends AppCompatImageView {

    private float downX;
    private float downY;
    private boolean dragging;

    public DragImageView(Context context) {
        super(context);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                // Lets the parent intercept again, so a sideways swipe can still go to the pager
                // until a downward drag is seen.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Example: a move of dx 4, dy 30 starts a drag; dx 40, dy 30 does not, as the
                // sideways part is larger.
                if (!dragging && dy > Math.abs(dx) && dy > 10) {
                    dragging = true;
                    // A downward drag belongs to this picture, not to the pager around it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    DragHelper.follow(this, dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    DragHelper.release(this, event.getRawY() - downY);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves a dragged view and decides, on release, whether it closes its screen.
     */
    static final class DragHelper {

        private DragHelper() {
        }

        static void follow(android.view.View view, float dx, float dy) {
            // The size drops by the drag distance over twice the height, never below 0.5, and
            // upward moves keep full size. Example: height 1000, dy 400 gives 1 - 400/2000 = 0.8.
            float scale = Math.max(0.5f, 1f - Math.max(0, dy) / (view.getHeight() * 2f));
            view.setTranslationX(dx);
            view.setTranslationY(dy);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }

        static void release(android.view.View view, float dy) {
            Activity activity = activityOf(view.getContext());
            // Closing needs a drag of more than a quarter of the height, such as above 250 for
            // height 1000, and an activity found in the context chain; otherwise the view animates
            // back to rest in 200 ms.
            if (dy > view.getHeight() / 4f && activity != null) {
                activity.finish();
                activity.overridePendingTransition(0, android.R.anim.fade_out);
            } else {
                view.animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).setDuration(200).start();
            }
        }

        private static Activity activityOf(Context context) {
            // Unwraps base contexts until an Activity turns up, giving null if none does.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
