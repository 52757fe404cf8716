/*
 * Queries express tracking, moves stock and submits orders for an ExpressView. The first two go
 * through base-class request helpers; submitOrder posts form fields with OkHttp directly and hands
 * the raw status and info strings to the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ExpressDelivery;
import com.vallavel.lida.ui.mvp.view.ExpressView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryPresenter2 extends BasePresenter<ExpressView> {

	//查询物流信息
	public void loadExpress(){
		// The payload is cast to ExpressDelivery before showExpress, so the endpoint must return
		// that model.
		requestNormalData(NetEngine.getService().getExpress(), new OnAcceptDataListener() {
			@Override
			public boolean onAcceptData(Object o, String successMsg, int code) {
				ExpressDelivery data = (ExpressDelivery) o;
				view.showExpress(data);
				return false;
			}
		});
	}

	//移库，按地区类型选择接口
	public void moveHome3(String id, String pid, String kid) {
		// The area type read through the view's context picks the US move endpoint when it is 1
		// and the default one otherwise, so view must be attached when this is called.
		requestNormalData(SpUtils.getAreaType(view.getContext())==1?NetEngine.getService().moveHomeUS(id, pid, kid): NetEngine.getService().moveHome(id, pid, kid), new OnAcceptDataListener() {
			@Override
			public boolean onAcceptData(Object o, String successMsg, int code) {
				view.showExpressMessage(successMsg);
				return false;
			}
		});
	}

	//提交订单
	public void submitOrder(String kid, String name, String mobile, String province, String city, String address, String goods, String rmark) {
		// Each argument becomes one form field, for example kid as kehu_id and province as
		// province_id.
		OkHttpUtils
				.post()
				.url(AppConfig.baseUrl + "User/Depot/order")
				.addParams("kehu_id", kid)
				.addParams("name",name)
				.addParams("mobile", mobile)
				.addParams("province_id", province)
				.addParams("city_id", city)
				.addParams("address", address)
				.addParams("goods", goods)
				.addParams("rmark", rmark)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// A network failure reaches the view as the exception's message through
						// showExpressMessage.
						view.showExpressMessage(e.getMessage());
					}

					@Override
					public void onResponse(String response, int id) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							String status = jsonObject.getString("status");
							String info = jsonObject.getString("info");
							// Status and info are passed on as strings without being checked here;
							// a missing key ends in the catch with only a stack trace.
							view.showExpressTrack(status, info);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}
}
