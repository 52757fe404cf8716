// Stand-in for SimplifySpan (cn.iwgang:simplifyspan): SpecialClickableUnit under the shrunk name
// its caller uses.
package cn.iwgang.simplifyspan.b;

import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;

public class b_2 extends SpecialClickableUnit {
    public b_2(TextView textView, OnClickableSpanListener onClickListener) {
        super(textView, onClickListener);
    }
}
