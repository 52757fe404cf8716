/*
 * Wraps the WeChat OpenSDK. Static helpers handle payment, subscribe messages, login, the install
 * check and sharing a web page or video. Each helper uses AppManager.wxApi when it is set, or
 * otherwise creates an IWXAPI and registers it with APP_ID. The instance path is separate: init
 * must run before shareImage, because shareImage uses the static api that only init assigns. Media
 * sharing builds the message on the caller's thread, then loads the thumbnail and sends the
 * request on a new thread.
 */
package com.tellelia.utils.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.common.res.R;
import com.tellelia.AppManager;
import com.tellelia.cons.AppConfig;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShare {
    /**
     * This value is also used to register the API in WeChatTextShare.
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * This is assigned only by init and used only by shareImage; the static helpers use their own
     * local api.
     */
    private static IWXAPI api;

    // starts a WeChat payment
    public static void pay(Context context, WeChatPayInfo weChatData) {
        IWXAPI api;
        if(AppManager.wxApi!=null){
            api = AppManager.wxApi;
        }else{
            api = WXAPIFactory.createWXAPI(context, null);
            api.registerApp(APP_ID);
        }
        Log.e("----", "weChatPay: ");
        try {
            if (weChatData != null) {
                if (weChatData != null) {
                    // The request is sent only when WeChat is installed. The PayReq fields are
                    // copied one to one from the server's pay data, and the progress dialog is
                    // dismissed only on this branch.
                    if (api.isWXAppInstalled()) {
                        Log.e("----", "isWXAppInstalled: ");
                        PayReq req = new PayReq();
                        req.appId = weChatData.appid;
                        req.partnerId = weChatData.partnerid;
                        req.prepayId = weChatData.prepayid;
                        req.nonceStr = weChatData.noncestr;
                        req.timeStamp =weChatData.timestamp;
                        req.packageValue = weChatData.packageX;
                        req.sign = weChatData.sign;
                        boolean success = api.sendReq(req);
                        DialogUtils.dismiss();
                        Log.e("----", "sendReq: "+success);
                    } else {
                        Toast.makeText(context, context.getString(R.string.abnormal_colon), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, R.string.return_error, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, R.string.server_request_error, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e1) {
            // Any exception, from the SDK or elsewhere, is shown as a toast with its message
            // appended.
            Toast.makeText(context, context.getString(R.string.abnormal_colon)+e1.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    // requests a one-time subscribe message
    public static void subscribeMessage(Context context, String templateID, String reserved, int scene) {
        IWXAPI api;
        if(AppManager.wxApi!=null){
            api = AppManager.wxApi;
        }else{
            api = WXAPIFactory.createWXAPI(context, null);
            api.registerApp(APP_ID);
        }
        // The template, reserved value and scene are passed through to the SDK as given.
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.templateID = templateID;
        req.reserved = reserved;
        req.scene = scene;
        api.sendReq(req);
    }


    public static void shareMedia(final Context context, final String type, final String data,
                                  final String title, final String desc, final String myShareShelf,
                                  final String shareUrl) {
        // articleType is empty here, so a web page share uses data itself as the URL, and
        // myShareShelf is passed on as the scene: "1" chat, "2" timeline, "3" favorites.
        sendMediaMessage(context, type, data, title, desc, "", "", "", myShareShelf, shareUrl);
    }

    public static void shareMediaWithExtras(Context context, final String type, final String data, final String title, final String desc, final String articleType, final String id, final String articleTypeName, final String scene, final String shareUrl) {
        sendMediaMessage(context, type, data, title, desc, articleType, id, articleTypeName, scene, shareUrl);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. Recycling happens after the
        // bytes are written, so they stay valid.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();

        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    private static String makeTransaction(String arg) {
        // A null argument gives just the current millisecond count; otherwise the count follows
        // the prefix, as in "img" plus the digits.
        return (arg == null) ? String.valueOf(System.currentTimeMillis())
                : (arg + System.currentTimeMillis());
    }

    /**
     * Starts a WeChat login authorization.
     */
    public static void login(Context context) {
        if (isWeChatInstalled(context)) {
            IWXAPI api;
            if(AppManager.wxApi!=null){
                api = AppManager.wxApi;
            }else{
                api = WXAPIFactory.createWXAPI(context, null);
                api.registerApp(APP_ID);
            }
            final SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope asks for the user's profile, and state is sent as a fixed
            // string.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        } else {
            ToastUtils.show(context, context.getString(R.string.version_low));
        }
    }

    private static void sendMediaMessage(final Context context, final String mediaType,
                                         final String data, final String title, final String desc,
                                         final String articleType, final String id,
                                         final String articleTypeName, final String scene, String shareUrl) {
        IWXAPI api;
        if(AppManager.wxApi!=null){
            api = AppManager.wxApi;
        }else{
            api = WXAPIFactory.createWXAPI(context, null);
            api.registerApp(APP_ID);
        }
        final IWXAPI sendApi = api;
        final WXMediaMessage msg;
        // A mediaType of "1" shares a web page; any other value shares a video whose URL is data.
        if (mediaType.equals("1")) {
            WXWebpageObject webpage = new WXWebpageObject();
            String url = "";

            // The URL depends on articleType: an empty value uses data, "1" builds an ad share URL
            // from id and articleTypeName, "2" builds one from AppConfig.baseUrl, and "3" is a
            // fixed page. Any other value leaves the URL empty.
            if (TextUtils.isEmpty(articleType)) {
                url = data;
            } else if (articleType.equals("1")) {
                String shareUrlPrefix= "http://app-host.example/";
                url = shareUrlPrefix + "Ad/share?id=" + id + "&type=" + articleTypeName + "&articleType=";

            } else if (articleType.equals("2")) {
                url=AppConfig.baseUrl + "H5/littletest.html?id=" + id;
            } else if (articleType.equals("3")) {
                url="https://app-host.example/need-app/app.html";
            }
            webpage.webpageUrl = url;
            msg = new WXMediaMessage(webpage);

        } else {
            WXVideoObject video = new WXVideoObject();
            video.videoUrl = data;
            msg = new WXMediaMessage(video);
        }
        msg.title = title;
        msg.description = desc;
        final WXMediaMessage msg1 = msg;

        // The thumbnail may come from the network, so it is loaded and sent from a separate thread
        // rather than the caller's.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Bitmap bmp = null;

                // An empty shareUrl or "0" means there is no picture, and the bundled image is
                // used instead.
                if (TextUtils.isEmpty(shareUrl) == false && shareUrl.equals("0") == false) {
                    try {
                        String pictureString = shareUrl;
                        if (shareUrl.contains("?")) {

                        } else {
                            // A URL with no query gets a resize query that limits height and width
                            // to 500. A URL that already has a query is used as it is.
                            pictureString += "?x-oss-process=image/resize,m_lfit,h_500,w_500";
                        }
                        bmp = BitmapUtils2.loadBitmap(pictureString);
                    } catch (Exception e) {

                    }
                }
                // loadBitmap returns null instead of throwing on failure, so this fallback also
                // covers network errors.
                if (bmp == null) {
                    bmp = BitmapUtils2.compressBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.share_imgpic));
                }
                // loadBitmap output is 150x150, so this makes a new 100x100 bitmap and the source
                // is recycled. The thumbnail itself is recycled by bitmapToBytes.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                if (thumbBmp != bmp) {
                    bmp.recycle();
                }
                msg1.thumbData = bitmapToBytes(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                if (mediaType.equals("1")) {
                    req.transaction = makeTransaction("webpage");
                } else if (mediaType.equals("2")) {
                    req.transaction = makeTransaction("video");
                }
                req.message = msg1;
                // Scene values other than "1", "2" or "3" leave req.scene at the SDK default.
                if (scene.equals("1")) {//0
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }
                if (scene.equals("2")) {//1
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                if (scene.equals("3")) {//2
                    req.scene = SendMessageToWX.Req.WXSceneFavorite;
                }
                sendApi.sendReq(req);
            }
        }.start();
    }

    /**
     * Whether the WeChat app is installed.
     */
    public static boolean isWeChatInstalled(Context context) {
        IWXAPI api;
        if(AppManager.wxApi!=null){
            api = AppManager.wxApi;
        }else{
            api = WXAPIFactory.createWXAPI(context, null);
            api.registerApp(APP_ID);
        }
        return api.isWXAppInstalled();
    }

    public WeChatShare init(Context context) {
        // The third argument turns on the SDK's signature check. The api is stored in a static
        // field, so every instance shares it, and returning this allows chaining.
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        return this;
    }

    /**
     * Shares an image; type 2 goes to the timeline, anything else to a chat.
     */
    public void shareImage(Bitmap bitmap, int type) {
        int mTargetScene = SendMessageToWX.Req.WXSceneSession;

        switch (type) {
            case 1:
                mTargetScene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 2:
                mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }

        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is always 120x150, so a square source is stretched. The caller's bitmap is
        // recycled next and can't be used after this call.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 150, true);
        bitmap.recycle();
        msg.thumbData = bitmapToBytes(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        // api is null unless init was called before this, in which case the call throws a
        // NullPointerException.
        api.sendReq(req);
    }
}
