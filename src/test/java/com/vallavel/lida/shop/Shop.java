package com.vallavel.lida.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.LoginActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the shop tests share: logging in, opening a screen, tapping a dialog's button. */
final class Shop {
    private Shop() {
    }

    /** Logs the seeded user in through the login screen. */
    static void logIn() {
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Guide.logIn(login, Guide.USER, Guide.PASSWORD);
    }

    /** Opens the screen as the app's startActivity does. */
    static Activity open(Class<? extends Activity> screen) {
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Taps the view with this id in the dialog shown last, and settles. */
    static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog.findViewById(id);
        view.performClick();
        Host.settle();
    }

    /** Taps the view with this id in the activity, and settles. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.settle();
    }

}
