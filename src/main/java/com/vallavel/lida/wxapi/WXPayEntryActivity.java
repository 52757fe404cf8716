/*
 * Handles WeChat payment results: onCreate and onNewIntent each pass their intent to the SDK,
 * which calls onResp. onResp posts event 69 on success, or event 2072 with the code for -1 and -2.
 * After those codes, unless ExistenceUtils.isExistence is true, it unregisters the API, clears
 * App.api and finishes; any other code leaves the activity open.
 */
package com.vallavel.lida.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.vallavel.lida.App;
import com.vallavel.lida.ui.widget.utils.ExistenceUtils;
import com.tellelia.AppManager;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.share.WeChatShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.e("dsakjd","onCreate");
		if (AppManager.api != null) {
			api = AppManager.api;
		} else {
			api = WXAPIFactory.createWXAPI(this, null);
			api.registerApp(WeChatShare.APP_ID);
		}
		api.handleIntent(getIntent(), this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent returning the newest payment intent when this activity
		// instance is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	@SuppressLint("LongLogTag")
	public void onResp(BaseResp resp) {
		int errCode = resp.errCode;
		Log.e("---99-", "onPayFinish, errCode = " + errCode);

		if(errCode == 0) {
			RxBus.getInstance().post(new EventMessage(69, "1"));
			if (ExistenceUtils.isExistence(this)) {
				return;
			}
		} else if(errCode == -1) {
			RxBus.getInstance().post(new EventMessage(2072, errCode));
			if (ExistenceUtils.isExistence(this)) {
				return;
			}
		} else if(errCode == -2) {
			Log.e("-pay--", "pay=ff: ");
			RxBus.getInstance().post(new EventMessage(2072, errCode));
			if (ExistenceUtils.isExistence(this)) {
				return;
			}
		} else {
			// Any errCode other than 0, -1 and -2 returns here, so no event is posted and the API
			// stays registered.
			return;
		}
		// Reached only for codes 0, -1 and -2 when isExistence is false; because onCreate reuses
		// AppManager.api when it is non-null, the instance unregistered here may be that shared
		// one.
		api.unregisterApp();
		App.api = null;
		finish();
	}
}
