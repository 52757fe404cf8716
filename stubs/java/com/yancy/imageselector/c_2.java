// Stand-in for ImageSelector (com.yancy.imageselector): ImageSelector under the shrunk name its
// callers use; a(activity, config) = open: the selector screen answers the config's request code
// with the chosen paths under "select_result".
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class c_2 {
    public static void a(Activity activity, ImageConfig config) {
        if (activity == null || config == null) return;
        ImageSelectorActivity.config = config;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), config.requestCode);
    }
}
