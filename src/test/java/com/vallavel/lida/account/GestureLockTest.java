package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.PictureLockActivity;

import java.util.List;

import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import java.util.ArrayList;
import rx.Subscription;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: setting a gesture lock (drawn twice, then saved on the server) and asking for it before a transfer. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    private static Activity setLock() {
        Session.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureLockActivity.class).putExtra("type", "1");
        Activity lock = Host.launch(intent);
        View decor = lock.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        return lock;
    }

    /** A finger drawing through the 3 x 3 points given by index (0 to 8, row by row). */
    private static void draw(Activity lock, int... points) {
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
        Host.advance(500);
    }

    @Test
    public void theSamePatternTwiceIsSavedAsTheGestureLock() {
        Activity lock = setLock();
        draw(lock, 0, 1, 2, 5, 8);
        assertEquals(lock.getString(R.string.draw_the_gesture_pattern_again), Session.toast());
        draw(lock, 0, 1, 2, 5, 8);
        assertEquals(lock.getString(R.string.gesture_password_successfully), Session.toast());
        List<JsonObject> saved = Servers.get().records("User/UserPwd/edit");
        JsonObject last = saved.get(saved.size() - 1);
        assertEquals("3", last.get("type").getAsString());
        assertEquals("1", last.get("state").getAsString());
        assertTrue(lock.isFinishing());
        assertEquals("1", shadowOf(lock).getResultIntent().getStringExtra("EditDataSuccess"));
    }

    @Test
    public void aDifferentSecondPatternIsRefused() {
        Activity lock = setLock();
        draw(lock, 0, 1, 2, 5, 8);
        draw(lock, 6, 7, 8);
        assertEquals(lock.getString(R.string.reset_password), Session.toast());
        assertFalse(lock.isFinishing());
    }

    @Test
    public void beforeATransferTheSavedPatternIsAskedAndAWrongOneRefused() {
        Activity set = setLock();
        draw(set, 0, 1, 2, 5, 8);
        draw(set, 0, 1, 2, 5, 8);
        // as a transfer or shipment screen asks for it
        Activity check = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PictureLockActivity.class).putExtra("type", "2"));
        View decor = check.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        draw(check, 6, 7, 8);
        assertEquals(check.getString(R.string.wrong_password), Session.toast());
        assertFalse(check.isFinishing());
        List<EventMessage> seen = new ArrayList<>();
        Subscription s = RxBus.getDefault().toObservable(EventMessage.class).subscribe(seen::add);
        draw(check, 0, 1, 2, 5, 8);
        s.unsubscribe();
        assertTrue(check.isFinishing());
        assertTrue(String.valueOf(seen), seen.stream().anyMatch(e -> e.code == 2069 && "1".equals(e.content)));
    }
}
