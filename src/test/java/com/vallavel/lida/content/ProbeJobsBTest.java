package com.vallavel.lida.content;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeJobsBTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    static Intent in(String cls, String... kv) {
        Intent i = new Intent();
        i.setClassName(RuntimeEnvironment.getApplication(), "com.vallavel.lida.ui.activity." + cls);
        Bundle b = new Bundle();
        for (int k = 0; k + 1 < kv.length; k += 2) b.putString(kv[k], kv[k + 1]);
        i.putExtras(b);
        return i;
    }

    @Test
    public void probe() {
        Activity login = Host.launch(in("LoginActivity"));
        Guide.logIn(login, Guide.USER, Guide.PASSWORD);
        String[] list = System.getProperty("probe", "").split(",");
        for (String spec : list) {
            if (spec.isEmpty()) continue;
            String[] p = spec.split(":");
            String[] kv = new String[p.length - 1];
            System.arraycopy(p, 1, kv, 0, kv.length);
            try {
                Activity a = Host.launch(in(p[0], kv));
                System.out.println("PROBE OK " + p[0] + " :: " + String.join(" | ", Host.texts(a)));
            } catch (Throwable t) {
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                System.out.println("PROBE FAIL " + p[0] + " :: " + c);
                StackTraceElement[] st = c.getStackTrace();
                for (int k = 0; k < Math.min(6, st.length); k++) System.out.println("      at " + st[k]);
            }
        }
    }
}
