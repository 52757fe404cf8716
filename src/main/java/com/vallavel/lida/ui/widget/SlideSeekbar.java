/*
 * Makes a SeekBar accept a drag only when it begins near a reference x position.
 * dispatchTouchEvent consumes a press that lands more than 20 pixels right of index, and then
 * consumes every move until the next press, so the thumb cannot be jumped forward by tapping far
 * along the bar.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.vallavel.lida.R;

public class SlideSeekbar extends AppCompatSeekBar {

    /**
     * 参照X坐标，按下位置超出其右侧20像素时拦截触摸
     */
    private int index = 150;
    /**
     * 是否允许移动
     */
    private boolean moveAllowed = true;
    private Paint textPaint;
    public SlideSeekbar(Context context) {
        super(context);

    }


    public SlideSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);

    }

    public SlideSeekbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int touchX = (int) ev.getX();//手指触摸位置的X坐标，不是滚动条上停止的X坐标

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //按下操作

            moveAllowed = true;
            // With index 150, a press at x 171 gives 21 > 20 and is consumed, while a press at x
            // 170 passes through. Presses left of index are never blocked.
            if (touchX - index > 20) {
                moveAllowed = false;
                return true;
            }

        }

        //按下时已被拦截，则同样拦截后续移动
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!moveAllowed) {
                return true;
            }

        }


        // Up events and all other actions always reach the SeekBar, even after a blocked press.
        return super.dispatchTouchEvent(ev);
    }

}
