/*
 * Static search bar: it inflates widget_search_tv into itself and offers no methods or child
 * access, so any behaviour must come from the layout or from outside.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class SearchTextView extends LinearLayout {
    /**
     * Null unless the view was created with a BaseActivity context.
     */
    private BaseActivity view;
    public SearchTextView(Context context) {
        this(context, null);
    }

    public SearchTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_search_tv, this);

    }
}
