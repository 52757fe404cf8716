package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.wxapi.WXEntryActivity;
import com.vallavel.lida.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Subscription;

/** Job 87: the WeChat callback screens, started with the intents WeChat sends. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** The intent WeChat sends back to the app's entry activity with a response. */
    private static Intent fromWeChat(Class<? extends Activity> entry, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=stand-in";
        int sdkVersion = 0x27000d00;
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", resp.getType())
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    private static List<EventMessage> events(Runnable action) {
        List<EventMessage> seen = new ArrayList<>();
        Subscription s = RxBus.getInstance().toObservable(EventMessage.class).subscribe(seen::add);
        try {
            action.run();
        } finally {
            s.unsubscribe();
        }
        return seen;
    }

    @Test
    public void anAuthorisedLoginPostsTheCodeAndCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-42";
        Activity[] entry = new Activity[1];
        List<EventMessage> seen = events(() -> entry[0] = Host.launch(fromWeChat(WXEntryActivity.class, resp)));
        EventMessage login = seen.stream().filter(e -> e.code == 2022).findFirst().orElse(null);
        assertEquals("wx-code-42", login.content);
        assertTrue(entry[0].isFinishing());
    }

    @Test
    public void aCancelledPaymentPostsItsCodeAndAPaidOnePostsSuccess() {
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        List<EventMessage> seen = events(() -> Host.launch(fromWeChat(WXPayEntryActivity.class, cancelled)));
        EventMessage result = seen.stream().filter(e -> e.code == 2072).findFirst().orElse(null);
        assertEquals(Integer.valueOf(-2), result.data);

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        seen = events(() -> Host.launch(fromWeChat(WXPayEntryActivity.class, paid)));
        assertTrue(seen.stream().anyMatch(e -> e.code == 69 && "1".equals(e.content)));
    }

    @Test
    public void aSharedMessageSaysSoPostsItAndCloses() {
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        Activity[] entry = new Activity[1];
        List<EventMessage> seen = events(() -> entry[0] = Host.launch(fromWeChat(WXEntryActivity.class, shared)));
        assertTrue(seen.stream().anyMatch(e -> e.code == 14));
        assertEquals(entry[0].getString(R.string.share_success), Session.toast());
        assertTrue(entry[0].isFinishing());
    }
}
