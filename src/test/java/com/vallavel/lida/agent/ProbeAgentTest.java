package com.vallavel.lida.agent;

import android.app.Activity;
import android.content.Intent;

import com.vallavel.lida.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeAgentTest {
    @BeforeClass
    public static void server() {
        com.vallavel.lida.Servers.get();
    }

    @Test
    public void probe() throws Exception {
        Agent.logIn();
        String[] names = System.getProperty("probe", "").split(",");
        for (String n : names) {
            if (n.isEmpty()) continue;
            try {
                Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), n.contains(".") ? n : "com.vallavel.lida.ui.activity." + n);
                Activity a = Host.launch(i);
                System.out.println("PROBE " + n + " -> " + Host.texts(a) + " toast=" + Agent.toast());
            } catch (Throwable t) {
                System.out.println("PROBE " + n + " FAILED " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
