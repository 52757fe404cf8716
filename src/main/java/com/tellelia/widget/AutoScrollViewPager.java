/*
 * Runs a self-repeating delayed message on the main looper: each SCROLL_WHAT message turns one
 * page and posts the next one interval later, for as long as autoScroll stays true. Touches,
 * detaching and reattaching cancel or repost that message; sendScrollMessage first removes any
 * pending one, so at most one is queued at a time.
 */
package com.tellelia.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that turns to the next page every interval once startAutoScroll has run. With cycle
 * on, the last page is followed by the first; with cycle off, it stays on the last page. A finger
 * on the pager holds the scrolling until it is lifted.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final int SCROLL_WHAT = 0;

    private long interval = 1500;
    private boolean cycle = true;
    /**
     * Set only by startAutoScroll and cleared only by stopAutoScroll; the handler, touch release
     * and reattach check it before posting again.
     */
    private boolean autoScroll = false;
    /**
     * Records that a touch cancelled the pending message, so only the release of that touch
     * restarts it.
     */
    private boolean heldByTouch = false;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SCROLL_WHAT && autoScroll) {
                scrollOnce();
                // Posts the next turn even when scrollOnce did nothing, as on the last page with
                // cycle off or with a single page, so the timer keeps running.
                sendScrollMessage(interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * Starts turning pages; the first turn comes after delayTimeInMills.
     */
    public void startAutoScroll(int delayTimeInMills) {
        autoScroll = true;
        sendScrollMessage(delayTimeInMills);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeMessages(SCROLL_WHAT);
    }

    private void sendScrollMessage(long delay) {
        handler.removeMessages(SCROLL_WHAT);
        handler.sendEmptyMessageDelayed(SCROLL_WHAT, delay);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            if (cycle) {
                // Wrapping to the first page is done without animation, so the pager jumps instead
                // of sliding back across every page; with 3 pages, item 2 goes to 0.
                setCurrentItem(0, false);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && autoScroll) {
            heldByTouch = true;
            handler.removeMessages(SCROLL_WHAT);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && heldByTouch) {
            heldByTouch = false;
            if (autoScroll) {
                // After the finger lifts, the next turn waits a full interval, not the time that
                // was left.
                sendScrollMessage(interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending message stops page turns while the view is off screen; autoScroll
        // stays set, so onAttachedToWindow can resume.
        handler.removeMessages(SCROLL_WHAT);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            sendScrollMessage(interval);
        }
    }
}
