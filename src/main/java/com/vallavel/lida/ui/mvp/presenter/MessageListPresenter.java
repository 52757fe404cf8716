/*
 * Handles a message list: reading a notice, deleting messages, paging by a type taken from the
 * view, and marking messages read by type. Reading a notice triggers checkNewsCount, which fetches
 * the unread counts and posts event 2006 on RxBus when the system count is empty or zero. markRead
 * bypasses NetEngine and issues a direct OkHttp GET, then reads status and info from the JSON
 * reply.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.AllNews;
import com.vallavel.lida.ui.mvp.view.TextPairView;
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

public class MessageListPresenter extends BasePageListPresenter<TextPairView> {
    public void readNotice(String ids){
        // Sends the ids with the current page. The reply is ignored, and only the unread count is
        // refreshed afterwards.
        requestNormalData(NetEngine.getService().getNoticeContent(ids,page), new OnAcceptDataListener(){
            @Override
            public boolean onAcceptData(Object data, String message, int status) {
                checkNewsCount();
                return false;
            }
        });
    }
    public void deleteMessage(String ids){
        requestNormalData(NetEngine.getService().setDel(ids), new OnAcceptDataListener(){
            @Override
            public boolean onAcceptData(Object data, String message, int status) {
                // onTextPairDone runs on every accepted delete, whatever the reply holds.
                view.onTextPairDone();
                return false;
            }
        });
    }
    @Override
    public void getData() {
        // getParams_2 must hold a String, because it is cast to give the message type for getMsg.
        String types = (String) view.getParams_2();
        requestNormalListData(NetEngine.getService().getMsg(types,page),true);
    }
    /**
     * 标记已读
     */
    public void markRead(String type){
        // Request errors are ignored. On a response, the body must be JSON with "status" and
        // "info" strings; otherwise JSONException is printed and the view is not updated.
        OkHttpUtils.get().url(AppConfig.baseUrl+"User/Message/set_read").addParams("type",type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(String response, int id) {
                parseResponse(response,id);
            }
            public void parseResponse(String response, int id) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String status=jsonObject.getString("status");
                    String info=jsonObject.getString("info");
                    // Unlike the delete path, this call does not first check that the view is
                    // still attached.
                    view.showTextPair(status, info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 检查消息未读
     */
    private void checkNewsCount(){
        requestNormalData(NetEngine.getService().getAllNews(), new OnAcceptDataListener(){
            @Override
            public boolean onAcceptData(Object data, String message, int status) {
                // Expects data to be an AllNews whose xitong_num is non-null before num is read.
                AllNews allNews=(AllNews)data;
                String num= allNews.xitong_num.num;
                // A null, "0" or empty count posts event 2006 with empty text; any other value,
                // such as "3", posts nothing.
                if (num==null || num.equals("0") || num.equals("")) {
                    RxBus.getInstance().post(new EventMessage(2006,""));
                }
                return false;
            }
        });
    }
}
