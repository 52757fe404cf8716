package com.vallavel.lida.depot;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.gson.JsonObject;
import com.vallavel.lida.Servers;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Steps shared by the depot job tests. */
final class Depot {
    private Depot() {
    }

    /** True when the stand-in keeps a record under the path whose field has the value. */
    static boolean stored(String path, String field, String value) {
        for (JsonObject r : Servers.get().records(path)) {
            if (r.has(field) && value.equals(r.get(field).getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Forgets the screens started so far (the home screen after the login), so the next one is the screen's own. */
    static void forgetStarted(android.app.Activity screen) {
        while (Shadows.shadowOf(screen).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The phone has WeChat: its package with the signature that the WeChat SDK checks. */
    static void installWeChat() throws Exception {
        Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) f.get(null))};
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }
}
