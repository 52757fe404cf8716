/*
 * Extends PtrFrameLayout so that a gesture which starts out horizontal goes straight to the child
 * views instead of driving pull-to-refresh. Every touch event except UP and CANCEL passes through
 * a GestureDetector. The first onScroll of a gesture fixes mIsHorizontalMode, and
 * dispatchTouchEvent reads that flag to choose between the plain child dispatch and
 * PtrFrameLayout's own handling.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 如果存在横向滑动，禁止PtrFrameLayout的滑动事件
 */
public class FixPtrFrameLayout extends PtrFrameLayout {
    /**
     * Per-gesture state, cleared on ACTION_UP or ACTION_CANCEL. isFirst stays true until onScroll fixes the
     * direction.
     */
    private GestureDetector detector;
    /**
     * Holds the last value that a child passed to requestDisallowInterceptTouchEvent, so
     * dispatchTouchEvent can read it.
     */
    private boolean mIsDisallowIntercept = false;
    private boolean mIsHorizontalMode = false;

    private boolean isFirst = true;

    public FixPtrFrameLayout(Context context) {
        super(context);
        initGesture();
    }

    public FixPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGesture();
    }

    public FixPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGesture();
    }

    private void initGesture() {
        // Every constructor calls this, because dispatchTouchEvent uses the detector from the
        // first touch on.
        detector = new GestureDetector(getContext(), gestureListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        boolean b = false;
        // UP and CANCEL never reach the detector. They only reset state, so the next gesture decides its
        // direction afresh.
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            isFirst = true;
            mIsHorizontalMode = false;
            mIsDisallowIntercept = false;
        } else {
            b = detector.onTouchEvent(e);
            // Because of the trailing "|| mIsHorizontalMode", this branch runs whenever the
            // gesture is horizontal, whatever b or the disallow flag hold.
            // dispatchTouchEventSupper sends the event through the plain ViewGroup dispatch and
            // skips the pull logic.
            if (b && mIsDisallowIntercept && mIsHorizontalMode || mIsHorizontalMode) {//左右滑动
                return dispatchTouchEventSupper(e);
            }
        }
        // Vertical gestures, DOWN events that come before any direction is known, and every UP or
        // CANCEL reach PtrFrameLayout's own dispatch.
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean mIsDisallowIntercept) {
        this.mIsDisallowIntercept = mIsDisallowIntercept;
        super.requestDisallowInterceptTouchEvent(mIsDisallowIntercept);
    }

    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true makes the detector report DOWN as handled; at DOWN the branch above
            // still does not run, because mIsHorizontalMode is false.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        // 滑动时 e1 是FIRST, e2是MOVE,UP
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX and distanceY are the deltas since the previous scroll callback. For
            // example, distanceX = -12 and distanceY = 5 give 12 > 5, so a first call sets
            // horizontal mode; a tie such as 6 and 6 counts as vertical. Later calls in the same
            // gesture change only the return value, not the mode.
            float absDx = distanceX < 0 ? -distanceX : distanceX;
            float absDy = distanceY < 0 ? -distanceY : distanceY;
            if (absDx > absDy) {
                if (isFirst) {
                    mIsHorizontalMode = true;
                    isFirst = false;
                }
                return true;//onscroll接受了事件
            } else {
                if (isFirst) {
                    mIsHorizontalMode = false;
                    isFirst = false;
                }
                return false;
            }
            //滑动时return true
            //一次事件（从FirstDown到LastUp）只能判断一次方向
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return false;

        }
    };

}
