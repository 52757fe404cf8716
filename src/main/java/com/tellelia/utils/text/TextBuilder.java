/*
 * Joins texts into one SpannableStringBuilder, each appended part coloured by its own
 * ForegroundColorSpan; calls chain, and build hands back the same builder, so appending after
 * build changes the text already returned.
 */
package com.tellelia.utils.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a text of coloured parts: new TextBuilder().append("name:", pink).append(text, grey).build().
 */
public class TextBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public TextBuilder append(CharSequence text, int color) {
        if (text == null) {
            return this;
        }
        // The span runs from the old length to the new, so "ab" then "cd" colours 0 to 2 and 2 to
        // 4; exclusive ends keep later parts from taking this colour.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
