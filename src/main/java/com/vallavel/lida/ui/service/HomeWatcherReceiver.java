/*
 * Records the name and position extras of each intent it receives. For a system-dialog-close
 * broadcast caused by the Home key, it posts EventMessage code 52 with payload "1" on the default
 * RxBus. Other close reasons are only logged.
 */
package com.vallavel.lida.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

/**
 * Home键监听广播接收
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    String name = "";
    int position = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("HomeReceiver", "onReceive: action: " + action);
        name = intent.getStringExtra("name");
        String stringExtra = intent.getStringExtra("position");
        // A missing position extra becomes 0; a present one must be a decimal integer string,
        // since parseInt throws otherwise.
        position = stringExtra != null ? Integer.parseInt(stringExtra) : 0;
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra("reason");
            Log.d("HomeReceiver", "reason: " + reason);
            // Calling equals on the literal keeps a missing reason extra from throwing.
            if ("homekey".equals(reason)) {
                Log.d("HomeReceiver", "homekey");
                RxBus.getDefault().post(new EventMessage(52, "1"));
            } else if ("recentapps".equals(reason)) {
                Log.d("HomeReceiver", "long press home key or activity switch");
            } else if ("lock".equals(reason)) {
                Log.d("HomeReceiver", "lock");
            } else if ("assist".equals(reason)) {
                Log.d("HomeReceiver", "assist");
            }
        }
    }
}
