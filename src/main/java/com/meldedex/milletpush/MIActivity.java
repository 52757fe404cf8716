/*
 * Shows the activity_mi layout, registers this app with Xiaomi push, then sets the alias "lida_2"
 * and subscribes to the topic "lida_normal". initMiPush also sends the push SDK's log output to
 * Logcat.
 */
package com.meldedex.milletpush;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.tellelia.AppManager;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MIActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi);
        // This runs first so registerPush gets the app id and key before the setAlias and subscribe
        // calls below.
        initMiPush();
        // The null third argument passes no category to setAlias, and the same holds for subscribe
        // below.
        MiPushClient.setAlias(this, "lida_2", null);
        MiPushClient.subscribe(this, "lida_normal", null);
    }

    private void initMiPush() {
        MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        Log.e("--77-","初始化: ");

        // Both log overloads forward to Log.d, and the first one includes the throwable.
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void log(String content, Throwable t) {
                Log.d("--55-", content, t);
            }

            @Override
            public void log(String content) {
                Log.d("--44-", content);
            }
        };
        // The logger is registered with the application context from AppManager, not with this
        // activity.
        Logger.setLogger(AppManager.getInstance().getApplicationContext(), newLogger);
    }

}
