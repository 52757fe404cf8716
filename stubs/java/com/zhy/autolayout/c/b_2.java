// Stand-in for AutoLayout (com.zhy:autolayout): AutoUtils under the shrunk name its callers use,
// with a(view) = autoSize(view). No design size is declared for this app, so sizes stay as
// written.
package com.zhy.autolayout.c;

import android.view.View;

public class b_2 {
    public static void a(View view) {
    }
}
