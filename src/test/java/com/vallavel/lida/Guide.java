package com.vallavel.lida;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import org.robolectric.shadows.ShadowDialog;

/**
 * What a user does on the screens of the first start that wait for a tap: pages the guide to its
 * last page and taps "enter", and logs in with the stand-in server's seeded account.
 */
public final class Guide {
    public static final String USER = "13800138000";
    public static final String PASSWORD = "lida123456";

    private Guide() {
    }

    /** Acts on the activity when it is the guide or the login screen; the activity it opened, or null. */
    public static Activity pass(Activity activity) {
        String name = activity.getClass().getSimpleName();
        if (name.equals("GuidActivity")) {
            ViewPager pager = activity.findViewById(R.id.viewpager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            Host.settle();
            activity.findViewById(R.id.btn_enter).performClick();
        } else if (name.equals("LoginActivity")) {
            logIn(activity, USER, PASSWORD);
        } else {
            return null;
        }
        Host.settle();
        return Host.follow(activity);
    }

    /** Types the account and password into the login screen and taps log in. */
    public static void logIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.ic_login_user)).setText(user);
        ((EditText) login.findViewById(R.id.ic_login_pwd)).setText(password);
        View button = login.findViewById(R.id.ic_login_login);
        Dialog before = ShadowDialog.getLatestDialog();
        button.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        Host.settle();
        // A loaded machine can answer after the settle: wait, within half a minute, while the login's progress shows.
        for (int i = 0; i < 30 && progress != before && progress.isShowing(); i++) {
            Host.settle();
        }
    }
}
