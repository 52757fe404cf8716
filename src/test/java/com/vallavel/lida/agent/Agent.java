package com.vallavel.lida.agent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.tellelia.widget.common.LineTextView;
import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.fragment.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Steps shared by the agent and depot job tests: log in with the seeded account, open a screen
 * with the intent its caller builds, and read what the screen or a toast shows.
 */
public final class Agent {
    private Agent() {
    }

    /** Logs in on the login screen with the seeded account, as a user does before these jobs. */
    public static void logIn() {
        Servers.get();
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Guide.logIn(login, Guide.USER, Guide.PASSWORD);
        if (!await(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null)) {
            throw new AssertionError("the login did not open the home screen");
        }
    }

    /**
     * MainActivity on the Mine tab after the seeded user's log in. The tab's user info stores the
     * account's agent kind (is_daili, daili_type, depot) as the app does, before an agent screen
     * reads it. The app keeps its Mine fragment in a static field; the one a previous test left is
     * dropped, as a new process starts without it.
     */
    public static Activity mine() {
        Servers.get();
        ReflectionHelpers.setStaticField(MineFragment.class, "instance", null);
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        // A moment on the tab, as a user's eyes take: the tab's scroll settles before the next tap.
        Host.advance(1000);
        return main;
    }

    /** The screen that a finger's tap on this text of the activity opens; fails when none opens. */
    public static Activity tapTo(Activity from, String text) {
        Host.tapText(from, text);
        Activity next = Host.follow(from);
        if (next == null) {
            throw new AssertionError("tapping \"" + text + "\" opened no screen");
        }
        return next;
    }

    /** The tool that a tile of the management home opens: the Mine tab first, then Home, "Manage" and the tile. */
    public static Activity manage(String tile) {
        Activity main = mine();
        Host.tapText(main, "Home");
        return tapTo(tapTo(main, "Manage"), tile);
    }

    /** The tool that a tile of the agent hub (ManageActivity, the management home's "Agent hub") opens. */
    public static Activity hub(String tile) {
        return tapTo(manage("Agent hub"), tile);
    }

    /** The result the picker finished with goes back to the screen that started it, as the system hands it. */
    public static void answer(Activity caller, Activity picker) {
        org.robolectric.Shadows.shadowOf(caller).receiveResult(picker.getIntent(),
                org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        Host.settle();
    }

    /** Picks this team member through the screen's name row (its right arrow opens the team picker). */
    public static void pickTeamMember(Activity screen, String name) {
        Host.tap(((LineTextView) screen.findViewById(R.id.l_name)).getImgRight());
        Activity team = follow(screen);
        Host.tapText(team, name);
        answer(screen, team);
    }

    /** The user allows these permissions when the app asks. */
    public static void grant(String... permissions) {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Opens the screen with the given extras, as ActivityNavigator or UrlRouter start it. */
    public static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return screen.cast(launch(intent));
    }

    /**
     * Starts the activity as Host.launch does, but lays the window out once right after it shows,
     * as the first frame does on a device, before the answers of its requests arrive.
     */
    public static Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            layout(activity);
            Host.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity that {@code from} started last, launched as {@link #launch} does; null if none. */
    public static Activity follow(Activity from) {
        Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : launch(next);
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /** Measures and lays out the screen, as a frame does, so that lists create their rows. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    /**
     * True when a visible text of the screen contains the given text, waiting (up to 10 s) while
     * the app's requests answer; false when it does not show by then.
     */
    public static boolean shows(Activity activity, String text) {
        return await(() -> showsNow(activity, text));
    }

    /**
     * Lets the main looper and the app's threads run until the condition holds, for up to 10
     * settles (each sleeps 1 s of real time; the sandbox's clock is the app's fake one, which a
     * SystemClock.sleep of the app moves on).
     */
    public static boolean await(java.util.function.BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 10) {
                return false;
            }
            Host.settle();
        }
        return true;
    }

    /** True when a visible text of the screen contains the given text now. */
    public static boolean showsNow(Activity activity, String text) {
        layout(activity);
        for (String t : Host.texts(activity)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the visible view that shows exactly this text (or the clickable view around it). */
    public static void tap(Activity activity, String text) {
        layout(activity);
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\" on " + Host.texts(activity));
        }
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : v).performClick();
        Host.settle();
    }

    /** The first visible view of the given type on the screen, or null. */
    public static <V extends View> V first(Activity activity, Class<V> type) {
        layout(activity);
        return first(activity.getWindow().getDecorView(), type);
    }

    private static <V extends View> V first(View v, Class<V> type) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                V hit = first(g.getChildAt(i), type);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.trim().equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** True when the dialog shown last is open and one of its texts contains the given text. */
    public static boolean dialogShows(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        for (String t : out) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the view of the dialog shown last that shows exactly this text. */
    public static void tapInDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View v = find(dialog.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("the dialog shows no \"" + text + "\"");
        }
        v.performClick();
        Host.settle();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(String.valueOf(((TextView) v).getText()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The text of the last toast, or "" when none was shown. */
    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t.toString();
    }
}
