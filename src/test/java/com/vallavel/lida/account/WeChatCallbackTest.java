/*
 * Launches the WeChat payment callback screen with the extras WeChat would send for a cancelled
 * payment, and collects the EventMessages the screen posts on the RxBus while it starts. The test
 * passes when an event with code 2072 carries the cancel error code as its data.
 */
package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Subscription;

/** WeChat's payment callback screen, started as WeChat starts it, with a cancelled payment. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {

    @Test
    public void aCancelledPaymentPostsItsCode() {
        Servers.get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle extras = new Bundle();
        // toBundle writes the response's fields into the extras that the callback screen reads
        // back.
        cancelled.toBundle(extras);
        // the message WeChat sends back, with the SDK's check of its sender (a cancelled payment only)
        String content = "weixin://sendresp?appid=stand-in";
        int sdkVersion = 0x27000d00;
        Intent fromWeChat = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", cancelled.getType())
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        List<EventMessage> seen = new ArrayList<>();
        // The subscription is made before launch and dropped right after, so only events posted
        // while the screen starts are collected.
        Subscription s = RxBus.getInstance().toObservable(EventMessage.class).subscribe(seen::add);
        Host.launch(fromWeChat);
        s.unsubscribe();
        EventMessage result = seen.stream().filter(e -> e.code == 2072).findFirst().orElse(null);
        // ERR_USER_CANCEL is -2 in the WeChat SDK, so the event must carry the code set above; if
        // no event had code 2072, result is null and this line fails.
        assertEquals(Integer.valueOf(-2), result.data);
    }
}
