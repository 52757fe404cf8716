package com.vallavel.lida.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    /** In the records filter shown last: Reset, then amounts from low to high, and OK. */
    static void amounts(String low, String high) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.tap(dialog.findViewById(R.id.tv_reset));
        ((android.widget.EditText) dialog.findViewById(R.id.tv_start_money)).setText(low);
        ((android.widget.EditText) dialog.findViewById(R.id.tv_end_money)).setText(high);
        Host.tap(dialog.findViewById(R.id.tv_ensure));
    }

    /** Lays a list out at a phone's size, as when the user scrolls to it, so that it shows its rows. */
    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
    }

    /** Lays out every list under the view at a phone's size, so that they show their rows. */
    static void layOutLists(View view) {
        if (view instanceof RecyclerView) {
            layOut(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOutLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Main → Shop → the goods shown by name → Buy now, with the first size picked: the goods screen. */
    static Activity buyNowInFirstSize(Activity main, String name) {
        Host.tapText(main, "Shop");
        Activity mall = Host.follow(main);
        Host.tapText(mall, name);
        Activity goods = Host.follow(mall);
        Host.tap(goods.findViewById(R.id.tv_buy_now));
        RecyclerView sizes = goods.findViewById(R.id.recycler_view_gui);
        Host.lay(sizes.getRootView());
        Host.tap(sizes.getChildAt(0).findViewById(R.id.tv_theme));
        return goods;
    }

    /** Lays out every list of the screen at a phone's size, then taps the list row showing the text. */
    static void tapRow(Activity activity, String text) {
        layOutLists(activity.getWindow().getDecorView());
        View row = row(activity.getWindow().getDecorView(), text);
        if (row == null) {
            throw new AssertionError("no row shows " + text + ": " + Host.texts(activity));
        }
        row.performClick();
        Host.settle();
    }

    private static View row(View view, String text) {
        if (view.getParent() instanceof RecyclerView && find(view, text) != null) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with this id in the activity, and settles. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.settle();
    }

}
