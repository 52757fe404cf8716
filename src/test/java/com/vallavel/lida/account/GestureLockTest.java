package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.PictureLockActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Mine -> settings -> verification: agreeing to the gesture terms and drawing a pattern twice sets the lock. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    @Test
    public void agreeingToTheGestureTermsAndDrawingTwiceSetsTheLock() {
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        Activity settings = Host.fromMine(main, R.id.iv_setting_to_new);
        Host.tapText(settings, "Verification (fingerprint and gesture)");
        Activity verification = Host.follow(settings);
        // a phone without fingerprint hardware is offered no fingerprint switch
        assertFalse(Host.texts(verification).toString(), Host.texts(verification).contains("Fingerprint verification"));
        Host.tapText(verification, "Gesture password");
        // the dialog's link opens the agreement's article, and the dialog stays to be answered
        Host.tapTextInDialog("Read the agreement");
        Activity agreement = Host.follow(verification);
        assertTrue(Host.texts(agreement).toString(), Host.texts(agreement).containsAll(List.of("Gesture password agreement", "2020-01-01")));
        // the agreement keeps the plain title bar: the article bar's back and share go with that bar
        assertFalse(agreement.findViewById(R.id.img_back).isShown() || agreement.findViewById(R.id.baseshare).isShown());
        Host.tapTextInDialog(verification.getString(R.string.agree));
        Activity lock = Host.follow(verification);
        assertTrue(String.valueOf(lock), lock instanceof PictureLockActivity);
        // setting a first lock offers no forgotten-lock button and shows no view name
        assertFalse(Host.texts(lock).toString(), Host.texts(lock).stream().anyMatch(t -> t.startsWith("Button") || t.startsWith("Forgot")));

        Host.drawPattern(lock, 0, 1, 2, 5, 8);
        Host.drawPattern(lock, 6, 7, 8);
        assertEquals(lock.getString(R.string.reset_password), ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        Host.drawPattern(lock, 0, 1, 2, 5, 8);
        assertEquals(lock.getString(R.string.gesture_password_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(lock.isFinishing());

        // the verification screen opened again reads the lock setting back
        Host.tap(settings.findViewById(R.id.av_verification));
        Activity again = Host.follow(settings);
        assertTrue(((SwitchCompat) again.findViewById(R.id.cb_pc)).isChecked());
        assertEquals(again.getString(R.string.modify_gesture_password), ((TextView) again.findViewById(R.id.tv_pc_title)).getText().toString());
    }
}
