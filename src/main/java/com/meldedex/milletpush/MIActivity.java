package com.meldedex.milletpush;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.tellelia.AppManager;
import com.xiaomi.mipush.sdk.h;
import com.xiaomi.mipush.sdk.i;

public class MIActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi);
        // This runs first so i.a gets the app id and key before the i.b and i.d calls below.
        initMiPush();
        i.b(this, "lida_2", null);
        i.d(this, "lida_normal", null);
    }

    private void initMiPush() {
        i.a(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        Log.e("--77-","初始化: ");

        // Both variants forward to Log.d. The two-argument one also logs the Throwable's stack
        // trace.
        com.xiaomi.a.a.a.a_2 newLogger = new com.xiaomi.a.a.a.a_2() {

            @Override
            public void a(String content, Throwable t) {
                Log.d("--55-", content, t);
            }

            @Override
            public void a(String content) {
                Log.d("--44-", content);
            }
        };
        h.a(AppManager.getInstance().getApplicationContext(), newLogger);
    }

}
