// Stand-in for AutoLayout (com.zhy:autolayout), which no registry serves: AutoUtils.autoSize(view)
// scales a view to the design size. No design size is declared for this app, so sizes stay as
// written.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void autoSize(View view) {
    }
}
