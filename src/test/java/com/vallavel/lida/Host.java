package com.vallavel.lida;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.tellelia.cons.HttpConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part that Robolectric leaves to a test: starting activities from intents, letting the
 * main looper and the app's network threads run, following the activity a screen starts, and
 * showing a screen (its visible texts, and a PNG of its view tree).
 */
public final class Host {
    private static int shots;

    private Host() {
    }

    /** Creates, starts, resumes and shows the activity that the intent names. */
    public static Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the system does to a page that has finished: pauses, stops and destroys it. */
    public static void destroy(Activity page) {
        android.app.Instrumentation system = new android.app.Instrumentation();
        system.callActivityOnPause(page);
        system.callActivityOnStop(page);
        system.callActivityOnDestroy(page);
    }

    /** Runs the main looper until the app's background requests have answered and no task is due. */
    public static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At least a second; longer while the app's HTTP client still has calls running (a loaded machine).
        for (int i = 0; i < 40 || (i < 400 && HttpConfig.getOkHttpClient().dispatcher().runningCallsCount() > 0); i++) {
            looper.idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        looper.idle();
    }

    /** Lets time pass on the main looper (splash delays, animations), then settles. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Main's Mine tab, then a finger tap on the row that reads {@code text}: the screen it opens. */
    public static Activity mineRow(Activity main, String text) {
        tapText(main, "Mine");
        tapText(main, text);
        return follow(main);
    }

    /** On Main's Mine tab, once its scroll has come to rest, a finger tap on the view {@code id}: the screen it opens. */
    public static Activity fromMine(Activity main, int id) {
        advance(1000);
        tap(main.findViewById(id));
        return follow(main);
    }

    /** The activity that {@code from} started last, launched and shown; null when it started none. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        return launch(next);
    }

    /** The texts of the visible TextViews under the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Prints the screen's class and texts and writes target/screens/NN-Class.png. */
    public static File show(Activity activity) {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + activity.getClass().getName());
        System.out.println("   " + String.join(" | ", texts(activity)));
        View decor = activity.getWindow().getDecorView();
        lay(decor);
        Bitmap bitmap = Bitmap.createBitmap(width(), height(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + String.format("%02d", ++shots) + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.out.println("   screen: " + out.getPath());
        return out;
    }

    /** A finger drawing through the 3 x 3 points of a gesture lock's grid (R.id.glv), by index 0 to 8, row by row. */
    public static void drawPattern(Activity lock, int... points) {
        View decor = lock.getWindow().getDecorView();
        lay(decor);
        View grid = lock.findViewById(R.id.glv);
        float w = grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
        float h = grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom();
        float side = Math.min(w, h);
        float cell = side / 3f;
        float left = grid.getPaddingLeft() + (w - side) / 2f;
        float top = grid.getPaddingTop() + (h - side) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            float x = left + cell * (points[i] % 3) + cell / 2f;
            float y = top + cell * (points[i] / 3) + cell / 2f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == points.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        advance(500);
    }

    /** Logs the seeded user in on the login screen and returns the MainActivity it opens (the home tab). */
    public static Activity main() {
        Servers.get();
        Activity login = launch(new Intent(RuntimeEnvironment.getApplication(),
                com.vallavel.lida.ui.activity.LoginActivity.class));
        Guide.logIn(login, Guide.USER, Guide.PASSWORD);
        Activity main = follow(login);
        if (main == null || !main.getClass().getSimpleName().equals("MainActivity")) {
            throw new AssertionError("the login did not open MainActivity: " + main);
        }
        return main;
    }

    /**
     * A finger pulls the list down from its top by 480 px; frames draw at their time, as a phone's do
     * (the spinner tells SwipeRefreshLayout's listener when its animation ends in a frame).
     */
    public static void pull(View list) {
        View root = list.getRootView();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        ShadowView.setUseRealViewAnimations(true);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 9; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : i == 9 ? MotionEvent.ACTION_UP
                    : MotionEvent.ACTION_MOVE, at[0] + list.getWidth() / 2f, at[1] + 20 + Math.min(i, 8) * 60, 0));
        }
        for (int i = 0; i < 3; i++) {
            advance(300);
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            lay(root);
            root.draw(new Canvas(Bitmap.createBitmap(width(), height(), Bitmap.Config.ARGB_8888)));
        }
        ShadowView.setUseRealViewAnimations(false);
        settle();
    }

    /** A second passes and the screen draws a frame, as a phone does: a sliding page or scroll comes to rest. */
    public static void frame(Activity screen) {
        advance(1000);
        View decor = screen.getWindow().getDecorView();
        lay(decor);
        decor.draw(new Canvas(Bitmap.createBitmap(width(), height(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * A finger's tap on the view: the window is laid out at the screen's size, the view is
     * scrolled into sight as a finger would scroll, and a down and an up go to the window at the
     * view's centre, so the tap reaches whatever the user would touch there. Fails when the view
     * does not show or has no size.
     */
    public static void tap(View view) {
        View root = view.getRootView();
        lay(root);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("a finger cannot reach " + view + " (" + view.getWidth() + " x " + view.getHeight() + ")");
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        lay(root);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError(view + " lies outside the screen at " + x + ", " + y);
        }
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** A finger's tap on the visible text of the screen (the whole text, else the first that contains it). */
    public static void tapText(Activity activity, String text) {
        tap(textView(activity.getWindow().getDecorView(), text));
    }

    /** A finger's tap on the visible text of the dialog shown last. */
    public static void tapTextInDialog(String text) {
        tap(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** The visible TextView under the root showing the whole text, else the first containing it; fails if none. */
    public static TextView textView(View root, String text) {
        lay(root.getRootView());
        List<TextView> shown = new ArrayList<>();
        views(root, TextView.class, shown);
        for (TextView v : shown) {
            if (v.getText().toString().trim().equals(text)) {
                return v;
            }
        }
        for (TextView v : shown) {
            if (v.getText().toString().contains(text)) {
                return v;
            }
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        throw new AssertionError("no visible view shows \"" + text + "\": " + texts);
    }

    /** The visible views of the type under the root, in layout order. */
    public static <V extends View> void views(View root, Class<V> type, List<V> out) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
    }

    /**
     * Types the word into the box as a phone's keyboard does and presses the keyboard's enter key:
     * a box that takes several lines gets a newline, any other gets its action (search, done). The
     * screen in front has its window's focus, as on a phone, which the key event of an action needs,
     * and the box is the screen's current focus (Robolectric's getCurrentFocus answers only a view set so).
     */
    public static void keyboardSearch(EditText box, String word) {
        box.getViewRootImpl().windowFocusChanged(true);
        box.requestFocus();
        shadowOf((Activity) box.getContext()).setCurrentFocus(box);
        EditorInfo info = new EditorInfo();
        InputConnection keyboard = box.onCreateInputConnection(info);
        keyboard.commitText(word, 1);
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            keyboard.commitText("\n", 1);
        } else {
            keyboard.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
        settle();
    }

    /** Measures and lays out a window's root at a phone's size, as a frame does, so lists make their rows. */
    public static void lay(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(width(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width(), height());
    }

    /** The screen's width in pixels (720 in robolectric.properties' w720dp-h1280dp, or a test's own qualifiers). */
    public static int width() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** The screen's height in pixels. */
    public static int height() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
