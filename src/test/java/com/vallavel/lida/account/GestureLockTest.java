package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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
        return Host.launch(intent);
    }

    @Test
    public void theSamePatternTwiceIsSavedAsTheGestureLock() {
        Activity lock = setLock();
        Host.drawPattern(lock, 0, 1, 2, 5, 8);
        assertEquals(lock.getString(R.string.draw_the_gesture_pattern_again), Session.toast());
        Host.drawPattern(lock, 0, 1, 2, 5, 8);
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
        Host.drawPattern(lock, 0, 1, 2, 5, 8);
        Host.drawPattern(lock, 6, 7, 8);
        assertEquals(lock.getString(R.string.reset_password), Session.toast());
        assertFalse(lock.isFinishing());
    }

    @Test
    public void beforeATransferTheSavedPatternIsAskedAndAWrongOneRefused() {
        Activity set = setLock();
        Host.drawPattern(set, 0, 1, 2, 5, 8);
        Host.drawPattern(set, 0, 1, 2, 5, 8);
        // as a transfer or shipment screen asks for it
        Activity check = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PictureLockActivity.class).putExtra("type", "2"));
        Host.drawPattern(check, 6, 7, 8);
        assertEquals(check.getString(R.string.wrong_password), Session.toast());
        assertFalse(check.isFinishing());
        List<EventMessage> seen = new ArrayList<>();
        Subscription s = RxBus.getDefault().toObservable(EventMessage.class).subscribe(seen::add);
        Host.drawPattern(check, 0, 1, 2, 5, 8);
        s.unsubscribe();
        assertTrue(check.isFinishing());
        assertTrue(String.valueOf(seen), seen.stream().anyMatch(e -> e.code == 2069 && "1".equals(e.content)));
    }
}
