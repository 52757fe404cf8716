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

    static void dump(android.view.View v, String ind) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t
            + (v instanceof android.support.v7.widget.RecyclerView ? " items=" + (((android.support.v7.widget.RecyclerView) v).getAdapter() == null ? -1 : ((android.support.v7.widget.RecyclerView) v).getAdapter().getItemCount()) : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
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
                Agent.layout(a);
                System.out.println("PROBE " + n + " -> " + Host.texts(a) + " toast=" + Agent.toast());
                if (System.getProperty("dump") != null) dump(a.getWindow().getDecorView(), "");
            } catch (Throwable t) {
                System.out.println("PROBE " + n + " FAILED " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
