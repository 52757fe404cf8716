// Stand-in for ImageSelector (com.yancy.imageselector), which no registry serves: open starts
// the selector screen, which answers the config's request code
// with the chosen paths under "select_result".
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    public static void open(Activity activity, ImageConfig config) {
        if (activity == null || config == null) return;
        ImageSelectorActivity.config = config;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), config.requestCode);
    }
}
