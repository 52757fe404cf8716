/*
 * Hands a phone number to the dialer and places text on the clipboard.
 */
package com.tellelia.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {

    public static void dialPhone(Context context, String tel) {
        // This opens the dialer with the number filled in but does not place the call.
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is not returned, nothing is copied; the clip label is fixed.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("Label", text));
        }
    }
}
