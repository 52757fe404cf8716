/*
 * Linear layout that, at construction, turns a 6 dp spacing and a 15 dp dot size into pixel values
 * through ScreenUtils2.dp2px and keeps the context.
 */
package com.tellelia.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tellelia.utils.ScreenUtils2;

public class EmojiIndicatorView extends LinearLayout {

    private int spacingDp = 6;
    private int dotSizeDp = 15;
    private Context context;
    private int spacingPx;
    private int dotSizePx;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        // The pixel values are computed once, so changing spacingDp or dotSizeDp afterwards does
        // not update them.
        spacingPx = ScreenUtils2.dp2px(context, spacingDp);
        dotSizePx = ScreenUtils2.dp2px(context, dotSizeDp);
    }
}
