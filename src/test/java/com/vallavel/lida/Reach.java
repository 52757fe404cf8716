package com.vallavel.lida;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user can see and touch on a shown window at the screen's size: each control (a view that
 * takes a tap or typing) and each text that shows must have a size, lie on the screen (after the
 * scrolling a finger would do), get a tap at its centre rather than a view on top of it, and show
 * its words in a colour apart from the one behind them, at more than two letters a line; a control
 * shows a word (or hint) or a picture, or draws itself.
 */
public final class Reach {

    private Reach() {
    }

    /** The faults of the window under the root, one line each, named by the view's id. */
    public static List<String> faults(View root) {
        List<View> views = new ArrayList<>();
        Host.lay(root);
        collect(root, views);
        List<String> out = new ArrayList<>();
        for (View v : views) {
            boolean control = v.isClickable() || v instanceof EditText;
            boolean words = v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0;
            if (!control && !words || inPager(v) || "touch_outside".equals(name(v))) {
                continue;
            }
            String name = name(v);
            if ((v.getWidth() == 0 || v.getHeight() == 0) && (words || shows(v))) {
                out.add(name + " is " + v.getWidth() + " x " + v.getHeight() + " px");
                continue;
            }
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                continue;
            }
            if (words && squeezed((TextView) v)) {
                out.add(name + " is squeezed to " + v.getWidth() + " px, a few letters a line");
            }
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            Host.lay(root);
            Rect seen = new Rect();
            if (!v.getGlobalVisibleRect(seen) || seen.width() * 2 < Math.min(v.getWidth(), root.getWidth())
                    && seen.height() * 2 < v.getHeight()) {
                out.add(name + " lies off the screen or outside its parent");
                continue;
            }
            View top = hit(root, seen.centerX(), seen.centerY(), control);
            if (top != null && !related(top, v)) {
                out.add(name + " is covered by " + name(top));
            }
            if (words && unseen((TextView) v, root, seen)) {
                out.add(name + " has words in the colour behind them");
            }
            if (control && !words && !shows(v)) {
                out.add(name + " takes a tap but shows no word or picture");
            }
        }
        return out;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup && !(v instanceof AbsListView && v != v.getRootView())) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A view on a page of a sliding pager or strip that is not the shown one is reached by sliding. */
    public static boolean inPager(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            View g = (View) p;
            if (g instanceof HorizontalScrollView || g.getClass().getName().contains("ViewPager")
                    || g.getClass().getName().contains("RecyclerView") && g.canScrollHorizontally(1) | g.canScrollHorizontally(-1)) {
                Rect r = new Rect();
                return !v.getGlobalVisibleRect(r);
            }
        }
        return false;
    }

    /** For a control the view that takes a tap at the window point (the topmost clickable one), else the topmost that draws. */
    private static View hit(View root, int x, int y, boolean control) {
        View[] found = new View[2];
        hit(root, x, y, found);
        return control && found[0] != null ? found[0] : found[1];
    }

    private static boolean hit(View v, int x, int y, View[] found) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return false;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                if (hit(g.getChildAt(i), x, y, found) && found[0] != null) {
                    return true;
                }
            }
        }
        // a bottom sheet keeps the taps that fall on it (its touch listener), away from the dialog's outside
        if (v.isClickable() || v instanceof EditText || "design_bottom_sheet".equals(name(v))) {
            found[0] = v;
            return true;
        }
        if (found[1] == null && drawsOwn(v)) {
            found[1] = v;
        }
        return true;
    }

    private static boolean drawsOwn(View v) {
        return v instanceof TextView && ((TextView) v).getText().length() > 0
                || v instanceof ImageView && ((ImageView) v).getDrawable() != null
                || v.getBackground() != null;
    }

    private static boolean related(View a, View b) {
        return contains(a, b) || contains(b, a);
    }

    private static boolean contains(View outer, View inner) {
        for (Object p = inner; p instanceof View; p = ((View) p).getParent()) {
            if (p == outer) {
                return true;
            }
        }
        return false;
    }

    private static boolean shows(View v) {
        if (v.getBackground() != null || v instanceof ImageView && ((ImageView) v).getDrawable() != null
                || !(v instanceof ViewGroup || v instanceof TextView || v instanceof ImageView)
                && !v.getClass().getName().startsWith("android.")) {
            return true;
        }
        if (v instanceof TextView) {
            if (((TextView) v).getHint() != null && ((TextView) v).getHint().length() > 0) {
                return true;
            }
            for (Drawable d : ((TextView) v).getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (c.getVisibility() == View.VISIBLE && c.getWidth() > 0 && c.getHeight() > 0
                        && (c instanceof TextView && ((TextView) c).getText().length() > 0 || shows(c))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Words that leave every pixel of their box in the colour of the box's corner: drawn in the colour behind them. */
    private static boolean unseen(TextView v, View root, Rect seen) {
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        Rect box = new Rect(seen);
        box.intersect(0, 0, shot.getWidth(), shot.getHeight());
        int corner = shot.getPixel(box.left, box.top);
        for (int y = box.top; y < box.bottom; y++) {
            for (int x = box.left; x < box.right; x++) {
                int p = shot.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(corner)) + Math.abs(Color.green(p) - Color.green(corner))
                        + Math.abs(Color.blue(p) - Color.blue(corner)) > 120) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Words of four or more letters laid out at two letters a line or fewer. */
    private static boolean squeezed(TextView v) {
        String t = v.getText().toString().trim();
        return t.length() >= 4 && v.getLayout() != null && v.getLayout().getLineCount() * 2 >= t.length();
    }

    /** The view's id name (or class) and its text, as a fault names it. */
    public static String name(View v) {
        String id = v.getClass().getSimpleName();
        if (v.getId() != View.NO_ID) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "#" + v.getId();
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String t = ((TextView) v).getText().toString().trim();
            id += " \"" + (t.length() > 20 ? t.substring(0, 20) : t) + "\"";
        }
        return id;
    }
}
