/*
 * Reaches the invite screen from the Mine tab and checks that a QR bitmap is already set. It then
 * lays the screen out, long-presses its root, and checks the toast and that the hint is hidden.
 */
package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MyJoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab's "My join" makes the invite QR code from the server's invite link; a long press saves it. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeTest {
    @Test
    public void theQrCodeShowsAndALongPressSavesIt() {
        Activity join = Agent.tapTo(Agent.mine(), "My join");
        assertEquals(MyJoinActivity.class, join.getClass());
        ImageView qr = join.findViewById(R.id.iv_img);
        // The cast throws if the image view holds anything but a bitmap drawable, so this also
        // checks that the code was drawn as a bitmap.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertFalse(Agent.showsNow(join, "One"));

        Agent.layout(join);
        join.findViewById(R.id.rl_all).performLongClick();

        assertEquals("保存成功", Agent.toast());
        assertEquals(View.GONE, join.findViewById(R.id.tv_one).getVisibility());
    }
}
