package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MyJoinActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 61: the invite QR code is made from the server's invite link, and a long press saves it. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void theQrCodeShowsAndALongPressSavesIt() {
        Agent.logIn();
        MyJoinActivity join = Agent.open(MyJoinActivity.class);
        ImageView qr = join.findViewById(R.id.iv_img);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());

        Agent.layout(join);
        join.findViewById(R.id.rl_all).performLongClick();

        assertEquals("保存成功", Agent.toast());
        assertEquals(View.GONE, join.findViewById(R.id.tv_one).getVisibility());
    }
}
