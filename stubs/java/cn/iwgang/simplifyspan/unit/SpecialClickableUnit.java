// Stand-in for SimplifySpan (cn.iwgang:simplifyspan), which no registry serves: the TextView a
// clickable unit lives in and the listener told about taps on it.
package cn.iwgang.simplifyspan.unit;

import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

public class SpecialClickableUnit {
    private final TextView textView;
    private final OnClickableSpanListener onClickListener;

    public SpecialClickableUnit(TextView textView, OnClickableSpanListener onClickListener) {
        this.textView = textView;
        this.onClickListener = onClickListener;
    }

    public TextView getTextView() {
        return textView;
    }

    public OnClickableSpanListener getOnClickListener() {
        return onClickListener;
    }
}
