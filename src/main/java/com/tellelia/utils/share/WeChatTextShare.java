/*
 * Keeps a single lazily created instance that holds an IWXAPI, either AppManager.wxApi or one it
 * creates and registers with WeChatShare.APP_ID, and sends text messages to whatever scene the
 * caller chooses. The instance keeps the context from the first getInstance call.
 */
package com.tellelia.utils.share;

import android.content.Context;

import com.tellelia.AppManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares plain text to WeChat.
 */
public class WeChatTextShare {

    private Context context;
    private IWXAPI api;
    private static WeChatTextShare instance;

    private WeChatTextShare(Context context) {
        this.context = context;
        initApi(context);
    }

    public static WeChatTextShare getInstance(Context context) {
        // Only the first call creates the instance; later calls ignore their context argument.
        if (instance == null) {
            instance = new WeChatTextShare(context);
        }
        return instance;
    }

    private String makeTransaction(String arg) {
        return (arg == null) ? String.valueOf(System.currentTimeMillis())
                : (arg + System.currentTimeMillis());
    }

    private void initApi(Context context) {
        // The api is set once, so the choice made at construction lasts for the life of the
        // instance.
        if (api == null) {
            if(AppManager.wxApi!=null){
                api = AppManager.wxApi;
            }else{
                api = WXAPIFactory.createWXAPI(context, null);
                api.registerApp(WeChatShare.APP_ID);
            }
        }
    }

    public void shareText(String text, int wxSceneId) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text is sent both as the message content and as its description.
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransaction("textshare");
        req.message = msg;
        // The scene id is passed through unchecked, for example
        // SendMessageToWX.Req.WXSceneTimeline to post to the timeline.
        req.scene = wxSceneId;

        api.sendReq(req);
    }
}
