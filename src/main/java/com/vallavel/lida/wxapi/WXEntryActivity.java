/*
 * Receives WeChat SDK callbacks for login, message subscription and sharing, and turns them into
 * RxBus events. onCreate picks the shared AppManager.api, or builds and registers a new one, then
 * hands the launching intent to the SDK, which calls onReq or onResp. onResp always posts event
 * 2018 first, then branches on errCode and response type, posting the openId or auth code and
 * usually finishing the activity.
 */
package com.vallavel.lida.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.utils.ExistenceUtils;
import com.tellelia.AppManager;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Copies the request's description and the extension object's extInfo and filePath into a
     * local buffer; the cast needs mediaObject to be a WXAppExtendObject, or a ClassCastException
     * is thrown.
     */
    private void describeMessage(ShowMessageFromWX.Req paramReq) {//得到消息
        WXMediaMessage localWXMediaMessage = paramReq.message;
        WXAppExtendObject localWXAppExtendObject = (WXAppExtendObject) localWXMediaMessage.mediaObject;
        StringBuffer localStringBuffer = new StringBuffer();
        localStringBuffer.append("description: ");
        localStringBuffer.append(localWXMediaMessage.description);
        localStringBuffer.append("\n");
        localStringBuffer.append("extInfo: ");
        localStringBuffer.append(localWXAppExtendObject.extInfo);
        localStringBuffer.append("\n");
        localStringBuffer.append("filePath: ");
        localStringBuffer.append(localWXAppExtendObject.filePath);
    }

    private void onGetMessageRequest() {//消息请求，未做处理
    }

    /**
     * Called from onResp for a successful response that is neither type 18 nor a SendAuth.Resp;
     * the toast, event 14 and finish happen only when ExistenceUtils.isExistence reports false.
     */
    public void finishShareSuccess() {
        if (!ExistenceUtils.isExistence(this)) {
            ToastUtils.show(this, R.string.share_success);
            RxBus.getInstance().post(new EventMessage(14, ""));
            finish();
        }
    }

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        IWXAPI mIWXAPI;
        // Reusing AppManager.api keeps one shared instance; a new one is created and registered
        // with WeChatShare.APP_ID only when it is null.
        if (AppManager.api != null) {
            mIWXAPI = AppManager.api;
        } else {
            mIWXAPI = WXAPIFactory.createWXAPI(this, null);
            mIWXAPI.registerApp(WeChatShare.APP_ID);
        }
        mIWXAPI.handleIntent(getIntent(), this);
    }

    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; the activity finishes, yet returning false reports
        // the key as unhandled.
        if (paramInt == 4) {
            finish();
            return false;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    public void onReq(BaseReq paramBaseReq) {
        // Types other than 3, 4 and 6 are ignored; type 4 is cast to ShowMessageFromWX.Req, so it
        // must arrive as that class.
        switch (paramBaseReq.getType()) {
            default:
                break;
            case 3:
                onGetMessageRequest();
                break;
            case 4:
                describeMessage((ShowMessageFromWX.Req) paramBaseReq);
                break;
            case 6:
                Toast.makeText(this, R.string.launch_from_wx, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public void onResp(BaseResp paramBaseResp) {
        // Posted for every response before errCode is examined, so subscribers see it even for
        // codes with no case below.
        RxBus.getInstance().post(new EventMessage(2018, ""));
        Log.e("--shy--", "code1 = " + paramBaseResp + "///baseresp.getType=" + paramBaseResp.getType());
        switch (paramBaseResp.errCode) {
            case -4:

                if (!ExistenceUtils.isExistence(this)) {
                    finish();
                    break;
                }
                break;
            case -2:

                // For type 18 the openId is posted with "cancel" under event 2043 and the activity
                // always finishes; other types finish only when isExistence is false.
                if (paramBaseResp.getType() == 18) {

                    String str = paramBaseResp.openId;

                    RxBus.getInstance().post(new EventMessage(2043, str, "cancel"));
                    finish();
                    break;
                } else if (!ExistenceUtils.isExistence(this)) {
                    finish();
                    break;
                }
                break;
            case 0:

                // Success splits three ways: type 18 posts the openId with "confirm", a
                // SendAuth.Resp posts its code under event 2022, and anything else is treated as a
                // share through finishShareSuccess.
                if (paramBaseResp.getType() == 18) {
                    String   openId = paramBaseResp.openId;
                    Log.e("--shy--", "openId = " + openId);
                    RxBus.getInstance().post(new EventMessage(2043, openId, "confirm"));
                    ToastUtils.show(this, "消息订阅成功");
                    finish();
                } else if ((paramBaseResp instanceof SendAuth.Resp)) {//登录
                    String str = ((SendAuth.Resp) paramBaseResp).code;
                    Log.e("WXTest", "onResp code = " + str);
                    RxBus.getInstance().post(new EventMessage(2022, str));
                    finish();
                } else {//分享
                    finishShareSuccess();
                }
                break;
        }
    }
}
