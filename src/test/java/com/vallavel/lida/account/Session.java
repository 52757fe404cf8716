package com.vallavel.lida.account;

import android.app.Activity;
import android.content.Intent;

import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.ui.activity.LoginActivity;

import com.vallavel.lida.Servers;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Small helpers of this package's tests: log in through the login screen as a user does, and read
 * the last toast.
 */
final class Session {
    private Session() {
    }

    /** Opens the login screen, logs in with the seeded account and returns the screen it opened. */
    static Activity logIn() {
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Guide.logIn(login, Guide.USER, Guide.PASSWORD);
        return Host.follow(login);
    }

    /** Taps the nearest clickable view around the visible text, as a finger on that text would. */
    static boolean tapText(Activity activity, String text) {
        android.view.View hit = find(activity.getWindow().getDecorView(), text);
        while (hit != null) {
            if (hit.hasOnClickListeners()) {
                return hit.performClick();
            }
            hit = hit.getParent() instanceof android.view.View ? (android.view.View) hit.getParent() : null;
        }
        return false;
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View hit = find(g.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The texts of the latest dialog's TextViews, in layout order. */
    static java.util.List<String> dialogTexts() {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView) {
            out.add(String.valueOf(((android.widget.TextView) v).getText()));
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** Registers a new member account on the stand-in directly (SMS code, then register). */
    static void register(String mobile, String password) {
        post("User/Index/sendmsg", "mobile", mobile);
        post("User/Index/register", "user_name", mobile, "user_passwd", password, "code", Servers.get().smsCode(mobile));
    }

    /** Texts an SMS code to the number, as the app's verification page asks the server to. */
    static void textCode(String mobile) {
        post("User/Index/sendmsg", "mobile", mobile);
    }

    private static String post(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(System.getProperty("lida.server") + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat, once the user agrees there, hands its login code to WXEntryActivity. */
    static void weChatAgrees(String code) {
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp agreed = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        agreed.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK;
        agreed.code = code;
        android.os.Bundle extras = new android.os.Bundle();
        agreed.toBundle(extras);
        String content = "weixin://sendresp?appid=stand-in";
        int sdkVersion = 0x27000d00;
        Host.launch(new Intent(RuntimeEnvironment.getApplication(), com.vallavel.lida.wxapi.WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", agreed.getType())
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm")));
    }
}
