package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import android.support.v7.widget.AppCompatTextView;

import com.tellelia.utils.SpUtils;

/**
 * Shows the account name of the agent back end that this device signed in with (stored under
 * "dailiName"), refreshed each time the view is shown.
 */
public class DaiLiNameView extends AppCompatTextView {

    public DaiLiNameView(Context context) {
        this(context, null);
    }

    public DaiLiNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(Color.parseColor("#333333"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setText(SpUtils.getString("dailiName"));
    }
}
