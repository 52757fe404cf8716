/*
 * Builds a horizontal row of a CheckBox and a TextView in code, reads android:checked and
 * android:text from the layout, and makes the whole row the click target. A tap calls setChecked
 * with the opposite state, and setChecked is the path that tells the OnCheckedListener, only when
 * the state really changes.
 */
package com.tellelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A check box with its text; a tap anywhere on the row toggles it. The text comes from
 * android:text in a layout or from setTvText.
 */
public class CheckBoxLayout extends LinearLayout {

    public interface OnCheckedListener {
        void onChecked(CheckBoxLayout checkBox, boolean isChecked);
    }

    private final CheckBox checkBox;
    private final TextView tvText;
    private OnCheckedListener onCheckedListener;

    public CheckBoxLayout(Context context) {
        this(context, null);
    }

    public CheckBoxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(context);
        // The inner box takes no clicks or focus, so taps reach the row's own listener and the
        // state changes through setChecked.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvText = new TextView(context);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(tvText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked, android.R.attr.text});
        // Indices follow the order of the requested attribute array: 0 is checked, 1 is text.
        CharSequence text = a.getText(1);
        boolean checked = a.getBoolean(0, false);
        a.recycle();
        tvText.setText(text);
        // Set directly on the box, so the initial state never reaches a listener.
        checkBox.setChecked(checked);

        setClickable(true);
        // This is the row's click listener; a later setOnClickListener on this view replaces it
        // and taps stop toggling.
        super.setOnClickListener(v -> setChecked(!isChecked()));
    }

    public void setTvText(String text) {
        tvText.setText(text);
    }

    public String getTvText() {
        return tvText.getText().toString();
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * Sets the state and, when it changes, tells the listener.
     */
    public void setChecked(boolean checked) {
        // Returning when nothing changes keeps listeners from hearing no-op calls, and keeps a
        // group that unchecks the other boxes from calling back without end.
        if (checkBox.isChecked() == checked) {
            return;
        }
        checkBox.setChecked(checked);
        if (onCheckedListener != null) {
            onCheckedListener.onChecked(this, checked);
        }
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }
}
