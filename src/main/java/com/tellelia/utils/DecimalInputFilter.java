package com.tellelia.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a number be typed with at most the given count of digits after the point.
 */
public class DecimalInputFilter implements InputFilter {
    private final int digits;

    public DecimalInputFilter(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0) {
            if (result.indexOf('.', point + 1) >= 0) {
                return "";
            }
            if (result.length() - point - 1 > digits) {
                return "";
            }
        }
        return null;
    }
}
