package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NewMsgCount;
import com.vallavel.lida.ui.mvp.view.MessageCountView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagePresenter extends BasePresenter<MessageCountView> {

    //获取消息未读数
    public void loadNewMsgCount() {
        requestNormalData(NetEngine.getService().getNewMsgCount(), new OnAcceptDataListener<NewMsgCount>() {
            @Override
            public boolean onAcceptData(NewMsgCount o, String msg, int state) {
                if (view.getContext() != null) {
                    view.showMsgCount(o);
                }
                return false;
            }
        });
    }


    //设置消息已读
    public void setMessagesRead(String id) {
        OkHttpUtils
                .get()
                .url(AppConfig.baseUrl + "User/Message/set_read")
                .addParams("type", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (null != view && view.getContext() != null) {
                            DialogUtils.dismiss();
                        }

                        int msgRes;
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            msgRes = R.string.net_error;
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            msgRes = R.string.time_out;
                        } else {
                            msgRes = R.string.load_error;
                        }
                        view.toast(msgRes);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            String status = obj.getString("status");
                            String info = obj.getString("info");


                            if (null != view) {
                               view.showMsgCountError(status,info);
                            }

                        } catch (JSONException e) {

                            e.printStackTrace();
                        }

                    }


                });
    }

    //删除消息
    public void deleteMessages(){
        requestNormalData(NetEngine.getService().getNewMessageDel(), new OnAcceptResListener<String>() {
            @Override
            public boolean onResAccept(Res<String> res) {
                if (view != null && view.getContext() != null) {
                    DialogUtils.dismiss();
                }

                if (res.getStatus() == 1) {
                    // 通知消息已删除
                    RxBus.getDefault().post(new EventMessage(2084,""));
                }else {
                    ToastUtils.show(view.getContext(), res.getMsg());
                }
                return false;
            }
        });
    }
}
