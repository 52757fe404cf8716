/*
 * Serves type "1" messages to an AccountView: it pages them, loads a notice's content, deletes one
 * and marks messages read. After content loads, or after a read reply parses, checkSystemNews asks
 * getAllNews and posts event 2006 on RxBus when the system count is null, empty or "0". markRead
 * sends its GET through OkHttpUtils directly and parses status and info from the JSON itself.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.AllNews;
import com.vallavel.lida.ui.mvp.view.AccountView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class StationMsgPresenter extends BasePageListPresenter<AccountView> {

    @Override
    public void getData() {
        // The cast needs getParams_2 to return a String or null.
        String tradeType = (String) view.getParams_2();
        requestNormalListData(NetEngine.getService().getMsg("1",page),true);
    }

    private void checkSystemNews() {
        requestNormalData(NetEngine.getService().getAllNews(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                AllNews news = (AllNews) o;
                String num = news.xitong_num.num;
                // A missing count, an empty one and "0" are treated alike.
                if (num == null || num.equals("0") || num.equals("")) {
                    RxBus.getInstance().post(new EventMessage(2006, ""));
                }
                return false;
            }
        });
    }

    public void loadNoticeContent(String newsid) {
        requestNormalData(NetEngine.getService().getNoticeContent(newsid,page), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                checkSystemNews();
                return false;
            }
        });
    }

    public void deleteNotice(String newsId) {
        requestNormalData(NetEngine.getService().setDel(newsId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                // Called after the delete reply is accepted, without the reply data.
                view.onAccountReady();
                return false;
            }
        });
    }

    public void markRead(String type) {
        OkHttpUtils.get().url(AppConfig.baseUrl + "User/Message/set_read").addParams("type", type).build().execute(new StringCallback() {
            public void parseResponse(String response, int id) {
                try {
                    JSONObject dataJSon = new JSONObject(response);
                    // status and info are both read as strings. A missing key throws, and the
                    // catch only prints it, leaving the view and the notice count untouched.
                    String error = dataJSon.getString("status");
                    String info = dataJSon.getString("info");
                    if (view != null) {
                        view.showAccountInfo(error, info);
                        // 刷新通知
                        checkSystemNews();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The response arrives as a String. All parsing happens in parseResponse.
                parseResponse(response, id);
            }
        });
    }
}
