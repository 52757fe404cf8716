/*
 * Sends the agent-info, login-check and login GET requests and reports the results to a
 * LoginInfoView. Replies go through Gson to showDaili, showMyncLoginInfo or showMyncLogin when a
 * view is attached. Each onError is empty, so a failed request leaves the view untouched.
 */
package com.vallavel.lida.ui.administration.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.view.LoginInfoView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagerPresenter extends BasePresenter<LoginInfoView> {

	public void loadDaili() {
		OkHttpUtils.get()
				.url(AppConfig.baseUrl+"User/Daili/index2")
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
					}

					@Override
					public void onResponse(String response, int id) {
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(response);
							String datas;
							String ret = jsonObject.getString("status");
							String info = jsonObject.getString("info");
							// Only status "1" counts as success; any other status, or a reply
							// without status, info or datas, ends in hideLoading.
							if (ret.equals("1")) {// 返回成功
								datas = jsonObject.getString("datas");
								Daili daili = new Gson().fromJson(datas, Daili.class);
								if (view != null)
									view.showDaili(daili);
							} else {// 返回失败
								if (view != null)
									view.hideLoading();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							if (view != null)
								view.hideLoading();
						}
					}
				});
	}

	public void checkManagerLogin(String key) {
		OkHttpUtils.get()
				.url("http://en.agent-portal.example/ServiceAPI/usercenter/"+"Manager.aspx?action=checkmanagerlogin")
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
					}

					@Override
					public void onResponse(String response, int id) {
						MYNCLoginInfo myncLoginInfo = new Gson().fromJson(response, MYNCLoginInfo.class);
						if (view != null)
							view.showMyncLoginInfo(myncLoginInfo);
					}
				});
	}

	/**
	 * 登录
	 */
	public void login(String account, String password) {
		// There is no retry here: one failure ends the attempt with no view call.
		OkHttpUtils.get()
				.url("http://en.agent-portal.example/ServiceAPI/usercenter/"+"Manager.aspx?action=login")
				.addParams("password",password)
				.addParams("UserName",account)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
					}

					@Override
					public void onResponse(String response, int id) {
						MYNCLogin myncLogin = new Gson().fromJson(response, MYNCLogin.class);
						if (view != null)
							view.showMyncLogin(myncLogin);
					}
				});
	}

}
