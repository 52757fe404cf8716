package com.tellelia.utils;

import android.content.Context;

/**
 * The code of the notice "turn notifications on": the app's version code, so that the notice a
 * user closed shows again after an update.
 */
public class MessageUtils {

    public static int getMessageCode(Context context) {
        return AppInfoUtils.getVersionCode(context);
    }
}
