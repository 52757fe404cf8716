package com.vallavel.lida.social;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.LoginActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Steps the feed tests share: logging in, opening a screen as ActivityNavigator does, picking a picture. */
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

    /** My posts page, opened by my avatar on the Dynamic tab of the main screen. */
    static Activity myPosts(Activity main) {
        Host.tapText(main, "Dynamic");
        Host.tap(main.findViewById(R.id.tv_my));
        return Host.follow(main);
    }

    /** My finds, a Mine menu entry. */
    static Activity myFinds(Activity main) {
        Host.tapText(main, "Mine");
        Host.tapText(main, "My finds");
        return Host.follow(main);
    }

    /** The screen that My finds opens for the kind picked in its type sheet. */
    static Activity newFind(Activity finds, String kind) {
        Host.tap(finds.findViewById(R.id.img_type));
        Host.tapTextInDialog(kind);
        return Host.follow(finds);
    }

    /** My finds' search with the key typed on the keyboard and its search key pressed: the search screen with its results. */
    static Activity search(Activity finds, String key) {
        Host.tap(finds.findViewById(R.id.lay_search));
        Activity search = Host.follow(finds);
        Host.keyboardSearch(search.findViewById(R.id.edit_search), key);
        Host.lay(search.getWindow().getDecorView());
        return search;
    }

    /** The user allows the app's camera and storage access in the system's dialog. */
    static void allowPictures() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The picture picker the screen started last answers with a new PNG file: the system picker (an
     * outside app) directly; a picker screen of the app's libraries is shown, gets the file from the
     * system picker, and its answer goes back to the screen.
     */
    static void pickPicture(Activity screen) throws IOException {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        if (Intent.ACTION_GET_CONTENT.equals(started.intent.getAction())) {
            File png = File.createTempFile("pick", ".png");
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
            shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        } else {
            Activity picker = Host.launch(started.intent);
            pickPicture(picker);
            shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        Host.settle();
    }

    /** Taps the view with this id in the activity, and settles. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.settle();
    }
}
