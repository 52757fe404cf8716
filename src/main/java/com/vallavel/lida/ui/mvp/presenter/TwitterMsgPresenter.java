/*
 * Fetches message conditions for a MsgConditionView in two ways. loadTwitterMsgs sends num and
 * type through an OkHttpUtils built on HttpConfig's client, parses the "datas" array with Gson,
 * and routes exactly ten items to showMsgConditions and anything else to showMsgFilters. getData
 * takes num and type from the view's params, pages through getMsgCondition, and calls onMsgDone
 * when a page holds anything other than ten items. Ten is the size both paths treat as a full
 * page.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.ui.mvp.model.MsgCondition;
import com.vallavel.lida.ui.mvp.view.MsgConditionView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.cons.AppConfig;
import com.tellelia.cons.HttpConfig;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterMsgPresenter extends BasePageListPresenter<MsgConditionView> {

    /**
     * 获取 TwitterMsg 消息列表
     */
    public void loadTwitterMsgs(String num, String page) {
        Map<String, String> params = new HashMap<>();
        params.put("num", num);
        // The method's page argument is sent under the key "type".
        params.put("type", page);
        OkHttpUtils utils = new OkHttpUtils(HttpConfig.getClient());
        utils.get().url(AppConfig.baseUrl + "User/TwitterMsg/index").params(params).build().execute(new StringCallback() {
            public void parseResponse(String response, int id) {
                try {
                    JSONObject dataJSon = new JSONObject(response);
                    // A missing "datas" key throws and leads to showMsgFilters with null. An empty
                    // value calls showMsgFilters with null.
                    String datas = dataJSon.getString("datas");
                    if (!TextUtils.isEmpty(datas)) {
                        ArrayList<MsgCondition> beans = new Gson().fromJson(datas, new TypeToken<ArrayList<MsgCondition>>() {
                        }.getType());
                        // Example: 10 items go to showMsgConditions, while 7 items, 0 items or a
                        // null parse result go to showMsgFilters.
                        if (beans != null && beans.size() == 10) { //满一页
                            if (view != null) {
                                view.showMsgConditions(beans);
                            }
                        } else { //不足一页
                            if (view != null) {
                                view.showMsgFilters(beans);
                            }
                        }
                    } else {
                        if (view != null) {
                            view.showMsgFilters(null);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON also lands here, so the view sees null just as it does for an
                    // empty list.
                    if (view != null) {
                        view.showMsgFilters(null);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors go to showError, not to showMsgFilters.
                showError(e);
            }

            @Override
            public void onResponse(Object response, int id) {
                parseResponse((String) response, id);
            }
        });
    }

    @Override
    public void getData() {
        // getParams_2 must hold a String array of at least two entries, num then type; a null
        // value skips the request.
        String [] params = (String []) view.getParams_2();
        if(params!=null){
            String num = params[0];
            String type = params[1];
            requestNormalListData(NetEngine.getService().getMsgCondition(num,type), new OnAcceptDataListener() {
                @Override
                public boolean onAcceptData(Object o, String msg, int status) {
                    ArrayList<MsgCondition> list = (ArrayList<MsgCondition>) o;
                    // A short or null page calls onMsgDone; exactly ten items leave it uncalled.
                    if (list == null  || list.size() != 10) {
                        view.onMsgDone();
                    }
                    return false;
                }
            });
        }
    }
}
