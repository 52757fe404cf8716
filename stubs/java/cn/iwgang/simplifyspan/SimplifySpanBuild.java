// Stand-in for SimplifySpan (cn.iwgang:simplifyspan), which no registry serves: joins plain text
// and special units into one SpannableStringBuilder, each unit with its colour and click spans.
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

/**
 * Applies only a unit's text colour and click; the library's SpecialTextUnit also offers text
 * size, background, bold and other styles, none of which this stub builds.
 */
public class SimplifySpanBuild {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild append(String text) {
        if (text != null) builder.append(text);
        return this;
    }

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        if (unit == null || unit.getText() == null) return this;
        final String text = unit.getText();
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        final SpecialClickableUnit clickable = unit.getClickableUnit();
        if (clickable != null) {
            final TextView tv = clickable.getTextView();
            final int color = unit.getTextColor();
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (clickable.getOnClickListener() != null) {
                        clickable.getOnClickListener().onClick(tv, text);
                    }
                }

                @Override
                public void updateDrawState(android.text.TextPaint ds) {
                    if (color != 0) ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (tv != null) tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (unit.getTextColor() != 0) {
            builder.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
