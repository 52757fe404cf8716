package com.vallavel.lida.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

    /** Taps the view with this id in the activity, and settles. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.settle();
    }
}
