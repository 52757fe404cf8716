// Stand-in for SimplifySpan (cn.iwgang:simplifyspan), which no registry serves: told which text
// was tapped.
package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

public interface OnClickableSpanListener {
    void onClick(TextView tv, String clickText);
}
