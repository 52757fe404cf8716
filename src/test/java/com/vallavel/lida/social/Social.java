package com.vallavel.lida.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.ui.activity.LoginActivity;

import org.robolectric.RuntimeEnvironment;

/** Steps the feed tests share: logging in and opening a screen as ActivityNavigator does. */
final class Social {
    private Social() {
    }

    /** Logs the seeded user in through the login screen. */
    static void logIn() {
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Guide.logIn(login, Guide.USER, Guide.PASSWORD);
    }

    /** Opens the screen with the bundle as its extras (null for none). */
    static Activity open(Class<? extends Activity> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Host.launch(intent);
    }

    /** Lays a list out at a phone's size, as when the user scrolls to it, so that it shows its rows. */
    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    /** Lays the list out, taps its row that shows the text, and settles. */
    static void tapRow(Activity activity, int list, String text) {
        ViewGroup rows = activity.findViewById(list);
        layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), text)) {
                rows.getChildAt(i).performClick();
                Host.settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + Host.texts(activity));
    }

    /** True when the view or one under it is a TextView showing exactly the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the view with this id in the activity, and settles. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.settle();
    }
}
