/*
 * Inflates every XML file under src/main/res/layout through an inflater themed with AppTheme, and
 * records each failure rather than stopping at the first one. A layout's id is found by reflection
 * on R.layout, using the file name without ".xml". The test then fails once, listing every broken
 * layout with its innermost cause.
 */
package com.vallavel.lida;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout of the app inflates with the app's theme: each view class it names exists, has the
 * constructor the inflater calls, and takes the attributes given to it.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesWithTheAppTheme() throws Exception {
        // Layouts that take attributes from the theme only resolve them against a themed context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int count = 0;
        // The path is relative to the working directory, so the test must run from the module
        // directory.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            count++;
            try {
                // The FrameLayout parent lets the root's layout_ attributes be read without
                // attaching it. A file name with no R.layout field throws NoSuchFieldException,
                // which is reported like any other failure.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
            } catch (Throwable e) {
                // Inflation failures arrive wrapped, so only the last cause in the chain names the
                // real error.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                String where = "";
                // The first frame in a class under "com." points into app or library code rather
                // than the framework.
                for (StackTraceElement frame : cause.getStackTrace()) {
                    if (frame.getClassName().startsWith("com.")) {
                        where = " at " + frame;
                        break;
                    }
                }
                failures.add(name + ": " + cause + where);
            }
        }
        // Guards against a wrong or empty directory passing with no failures.
        assertTrue(count > 900);
        assertTrue(failures.size() + " of " + count + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
