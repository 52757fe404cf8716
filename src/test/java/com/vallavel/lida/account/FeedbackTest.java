package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tellelia.utils.CameraUtil;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.FeedBackActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Mine -> my feedback: text and a picture from the album are sent; an empty text is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {

    /** The intent the activity started last for a result (of that class when named). */
    private static Intent startedForResult(Activity from, String className) {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(from).getNextStartedActivityForResult()) != null && className != null
                && !next.intent.getComponent().getClassName().endsWith(className)) {
            // an earlier screen's
        }
        return next.intent;
    }

    @Test
    public void feedbackWithAPictureIsSentAndAnEmptyOneRefused() throws Exception {
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        Host.advance(1000); // the page's scroll to its top comes to rest
        Host.tapText(main, "My feedback");
        Activity form = Host.follow(main);
        assertTrue(String.valueOf(form), form instanceof FeedBackActivity);
        // no unnamed checkboxes stand above the text
        assertFalse(form.findViewById(R.id.rbtn_one).isShown() || form.findViewById(R.id.rbtn_four).isShown());
        // the first option is the one chosen: only its mark shows, and a tapped option takes the mark
        assertTrue(form.findViewById(R.id.image_one).isShown() && !form.findViewById(R.id.image_two).isShown() && !form.findViewById(R.id.image_four).isShown());
        Host.tap(form.findViewById(R.id.frame_four));
        assertTrue(!form.findViewById(R.id.image_one).isShown() && form.findViewById(R.id.image_four).isShown());

        Host.tap(form.findViewById(R.id.btn_submmit));
        assertEquals(form.getString(R.string.enter_comments_suggestions), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // the add tile, then "camera" (allowed; a camera app is installed): it gets a content Uri of the app's FileProvider for the shot
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(form.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(form.getPackageManager()).addIntentFilterForActivity(camera, capture);
        Host.tap(((ViewGroup) form.findViewById(R.id.pics_image)).getChildAt(0));
        Host.tapTextInDialog(form.getString(R.string.camera));
        Host.advance(500);
        Uri shot = startedForResult(form, null).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.vallavel.lida.provider/cache/" + CameraUtil.photoFile.getName(), String.valueOf(shot));

        // the add tile, then "album": the selector asks the system picker, which hands back a PNG
        Host.tap(((ViewGroup) form.findViewById(R.id.pics_image)).getChildAt(0));
        Host.tapTextInDialog(form.getString(R.string.album));
        Host.advance(500); // a list row takes its click once the press has shown
        Intent selectorIntent = startedForResult(form, "ImageSelectorActivity");
        Activity selector = Host.launch(selectorIntent);
        File png = new File(form.getCacheDir(), "leaf.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = startedForResult(selector, null);
        shadowOf(selector).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(form).receiveResult(selectorIntent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        Host.settle();

        ((EditText) form.findViewById(R.id.edt_content)).setText("The search is slow");
        Host.tap(form.findViewById(R.id.btn_submmit));
        Host.settle();
        List<JsonObject> sent = Servers.get().records("User/User/propose");
        JsonObject last = sent.get(sent.size() - 1);
        assertEquals("The search is slow", last.get("content").getAsString());
        // the picture sent with it is the one uploaded
        String picture = last.get("images").getAsString();
        assertTrue(picture, Servers.get().records("upload").stream().anyMatch(r -> r.get("key").getAsString().endsWith(picture)));
        assertTrue(form.isFinishing());
    }
}
