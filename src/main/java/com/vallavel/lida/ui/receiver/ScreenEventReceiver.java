/*
 * Hides the floating global audio player when the user presses Home, opens the recent apps list,
 * or the screen turns on or off. Every branch applies the same guard: the app must be enabled and
 * have a global audio object with a player. When no audio is set up, nothing is hidden.
 */
package com.vallavel.lida.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vallavel.lida.App;
import com.tellelia.widget.globalaudio.FloatingGlobalHelper;

public class ScreenEventReceiver extends BroadcastReceiver {
    /**
     * Key of the extra that ACTION_CLOSE_SYSTEM_DIALOGS carries to say why system dialogs are
     * closing. Its value is compared with the two reason strings below.
     */
    final String reasonKey = "reason";
    final String recentAppsReason = "recentapps";
    final String homeKeyReason = "homekey";
    String screenOnAction = Intent.ACTION_SCREEN_ON;
    String screenOffAction = Intent.ACTION_SCREEN_OFF;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            String reason = intent.getStringExtra(reasonKey);
            // A missing reason, or any reason other than home key or recent apps, leaves the
            // player shown.
            if (reason != null) {
                if (reason.equals(homeKeyReason)) {
                    if (App.getInstance().enabled && App.getInstance().globalAudio != null && App.getInstance().globalAudio.audioplayer != null) {
                        FloatingGlobalHelper.hide();
                    }
                } else if (reason.equals(recentAppsReason)) {
                    if (App.getInstance().enabled && App.getInstance().globalAudio != null && App.getInstance().globalAudio.audioplayer != null) {
                        FloatingGlobalHelper.hide();
                    }
                }
            }
        } else if (screenOnAction.equals(intent.getAction())) {
            if (App.getInstance().enabled && App.getInstance().globalAudio != null && App.getInstance().globalAudio.audioplayer != null) {
                FloatingGlobalHelper.hide();
            }
        } else if (screenOffAction.equals(intent.getAction())) {
            if (App.getInstance().enabled && App.getInstance().globalAudio != null && App.getInstance().globalAudio.audioplayer != null) {
                FloatingGlobalHelper.hide();
            }
        }
    }

}
