package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.CourseNoteEditActivity;
import com.vallavel.lida.ui.activity.RidingActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home's live broadcast card: the message wall shows the viewers' messages and one posted there;
 * the third tab lists the broadcast's articles.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWallTest {

    @Test
    public void aMessagePostedOnTheWallShowsThere() {
        Activity main = Host.main();
        Host.advance(3000);
        Host.tapText(main, "Live broadcast");
        Activity live = Host.follow(main);
        assertTrue(String.valueOf(live), live instanceof RidingActivity);
        assertEquals(System.getProperty("lida.server") + "H5/zhibo.html", live.getIntent().getStringExtra("url"));

        Host.tapText(live, live.getString(R.string.message_wall));
        Host.advance(1000);
        Host.show(live); // the wall's page slides in as the screen is drawn
        List<String> texts = Host.texts(live);
        assertTrue(String.valueOf(texts), texts.contains("Go team, see you at the finish!") && !texts.contains("Position"));
        // a text message shows no empty picture grid, sound or video parts (the wall's rows never fill them)
        View row = (View) Host.textView(live.getWindow().getDecorView(), "Go team, see you at the finish!").getParent();
        assertTrue(!row.findViewById(R.id.condition_image).isShown() && !row.findViewById(R.id.condition_sound).isShown() && !row.findViewById(R.id.condition_video).isShown());

        // the wall's button opens the editor; the message posted shows on the wall
        Host.tapText(live, "Post a message");
        Activity editor = Host.follow(live);
        assertTrue(String.valueOf(editor), editor instanceof CourseNoteEditActivity);
        ((EditText) editor.findViewById(R.id.ed_content)).setText("Waving from kilometre ten");
        Host.tap(((TitleBar) editor.findViewById(R.id.title_bar)).getTvRight());
        assertTrue(editor.isFinishing());
        // a finger scrolls the wall to its end
        RecyclerView wall = ((View) Host.textView(live.getWindow().getDecorView(), "Post a message").getParent()).findViewById(R.id.iRecyclerView);
        wall.scrollToPosition(wall.getAdapter().getItemCount() - 1);
        Host.lay(live.getWindow().getDecorView());
        texts = Host.texts(live);
        assertTrue(String.valueOf(texts), texts.contains("Waving from kilometre ten"));
        // dated as the viewers' messages are
        View posted = (View) Host.textView(live.getWindow().getDecorView(), "Waving from kilometre ten").getParent();
        assertTrue(((TextView) posted.findViewById(R.id.tv_time)).getText().length() > 0);

        // the third tab lists the broadcast articles (category 58) alone
        Host.tapText(live, live.getString(R.string.ride_down));
        Host.advance(1000);
        texts = Host.texts(live);
        assertTrue(String.valueOf(texts), texts.contains("Race day replay") && !texts.contains("Healthy eating"));

        // the phone turned to landscape: back turns the screen to portrait and keeps it open
        RuntimeEnvironment.setQualifiers("+land");
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.settle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        assertFalse(live.isFinishing());
    }
}
