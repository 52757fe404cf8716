/*
 * Reads and writes plain text on the system clipboard through ClipboardManager, doing nothing or
 * returning an empty string when the service is unavailable.
 */
package com.vallavel.lida.ui.widget.sharewx.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {
    public static CharSequence getPrimaryClip(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData primaryClip = clipboard.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                ClipData.Item item = primaryClip.getItemAt(0);
                if (item != null) {
                    // Only the first item is read; getText gives null for an item that holds only
                    // a URI or an intent.
                    return item.getText();
                }
            }
        }
        return "";
    }

    public static void setPrimaryClip(Context context, CharSequence label, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Replaces the whole current clip.
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }
}
