package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** What the content tests share: logging in, building a screen's intent, reading what a screen shows. */
final class Content {
    private Content() {
    }

    /** Opens LoginActivity as its callers do (a plain intent) and logs in with the seeded account; the login screen. */
    static Activity logIn() {
        Activity login = Host.launch(screen("LoginActivity"));
        Guide.logIn(login, Guide.USER, Guide.PASSWORD);
        return login;
    }

    /** Taps the row that shows the text: the nearest view holding it that listens for clicks. */
    static void clickText(Activity activity, String text) {
        View v = findText(activity.getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        v.performClick();
        Host.settle();
    }

    /** The list row that holds the view. */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Fails unless each row of the list that holds the view is as wide as the list. */
    static void rowsFillTheList(View v) {
        RecyclerView list = (RecyclerView) row(v).getParent();
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(list.getChildAt(i).toString(), list.getWidth(), list.getChildAt(i).getWidth());
        }
    }

    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An intent for com.vallavel.lida.ui.activity.NAME with String extras given as key, value, key, value. */
    static Intent screen(String name, String... extras) {
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.vallavel.lida.ui.activity." + name);
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        intent.putExtras(bundle);
        return intent;
    }

    /** The texts the screen shows once laid out at a phone's size (lists bind the rows that fit). */
    static List<String> shown(Activity activity) {
        Host.lay(activity.getWindow().getDecorView());
        return Host.texts(activity);
    }

    /** A frame of the display after time passes: scrolls and page turns that run as the window draws finish. */
    static void frame(Activity activity) {
        Host.frame(activity);
        Host.settle();
    }

    /** The system closes a finished page as a device does: it pauses, stops and destroys it. */
    static void close(Activity page) {
        page.finish();
        Host.destroy(page);
        Host.settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** True when one of the records has the field with that value. */
    static boolean stored(List<JsonObject> records, String field, String value) {
        for (JsonObject r : records) {
            if (r.has(field) && value.equals(r.get(field).getAsString())) {
                return true;
            }
        }
        return false;
    }
}
