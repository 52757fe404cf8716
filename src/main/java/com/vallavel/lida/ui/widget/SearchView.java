/*
 * Search input bar that inflates widget_search and exposes its EditText through getEdit, so the
 * host reads or listens to the typed text itself.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class SearchView extends LinearLayout {
    private BaseActivity view;
    private EditText edit;
    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_search, this);
        // Looked up right after inflation, so getEdit returns the field from construction on,
        // provided the layout holds the edit id.
        edit=findViewById(R.id.edit);
    }

    public EditText getEdit() {
        return edit;
    }

    public void setData() {
    }
}
