/*
 * A GridView that expands to the full height of all its rows, so it can sit inside a scrolling
 * parent without scrolling on its own.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest height so every row is shown (no inner scrolling)
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // MeasureSpec packs the mode into the top two bits, so the size must fit in the remaining
        // 30. Integer.MAX_VALUE >> 2 is 536870911, which fits in that range and still works as an
        // effectively unlimited AT_MOST bound.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
