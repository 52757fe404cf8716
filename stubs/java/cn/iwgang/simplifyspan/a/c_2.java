// Stand-in for SimplifySpan (cn.iwgang:simplifyspan): OnClickableSpanListener under the shrunk
// name its caller uses.
package cn.iwgang.simplifyspan.a;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

public interface c_2 extends OnClickableSpanListener {
}
