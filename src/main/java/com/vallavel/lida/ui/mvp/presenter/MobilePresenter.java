/*
 * Handles the phone-number and profile actions of a PayActionView: checking a mobile against the
 * server, binding or deleting a mobile, sending a code, updating profile fields and fetching a web
 * URL. checkMobile and loadWapUrl send raw OkHttp GETs and parse the JSON themselves. The other
 * methods go through requestNormalData, with a listener that forwards the server message and
 * status to the view. bindMobile and updateInfo post an EventMessage with code 48 on RxBus from
 * their listeners.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.PayActionView;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MobilePresenter extends BasePresenter<PayActionView> {


    public void checkMobile(String mobile) {

        // The constructed instance is not stored; the request is built through the static get()
        // builder.
        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.get()
                .url(AppConfig.baseUrl+"User/User/check_user_mobile")
                .addParams("user_mobile", mobile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Here errors go to the inherited showError rather than being mapped to
                        // toasts locally as in loadWapUrl.
                        showError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // Both status and info are required. If either key is missing,
                            // getString throws, the catch only prints the stack trace, and
                            // showPayDetail is not called.
                            String info = jsonObject.getString("info");
                            // url, name and icon start as empty strings, so any status other than
                            // "2" passes empty strings to showPayDetail rather than nulls.
                            String name="",url="",icon="";
                            // Only status "2" reads url, name and user_avatar. For example, "2"
                            // with those keys shows them, while "1" reaches the else branch with
                            // three empty strings. A "2" response missing any of the three keys
                            // throws before showPayDetail runs.
                            if (status.equals("2")) {
                                url = jsonObject.getString("url");
                                name = jsonObject.getString("name");
                                icon = jsonObject.getString("user_avatar");
                                view.showPayDetail(status, info,url,name,icon);
                            }else {
                                view.showPayDetail(status, info,url,name,icon);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void bindMobile(String mobile,String code) {
        requestNormalData(NetEngine.getService().setBandMobile(mobile,code), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.showPayCode(res.getMsg(),res.getStatus());
                ToastUtils.show(view.getContext(),res.getMsg());
                // The listener dismisses the DialogUtils dialog and then posts the event.
                // finishActivity runs last, after the view and toast have received the message.
                DialogUtils.dismiss();
                // The EventMessage carries code 48, the tag "phone1" and the mobile that was just
                // bound, so subscribers receive the number itself.
                RxBus.getInstance().post(new EventMessage(48,"phone1",mobile));
                view.finishActivity();
              return false;
            }
        }, true);

    }


    public void updateInfo(HashMap<String, String> params,String type) {
        requestNormalData(NetEngine.getService().setInfo(params), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // view.show runs for every status, but the toast and finishActivity run only for
                // status 1. For example, status 0 shows the message and keeps the screen open.
                view.show(res.getMsg());
                // The event is posted before the status check, so subscribers get code 48 with the
                // caller's type even when status is not 1.
                RxBus.getInstance().post(new EventMessage(48,type));
                if(res.getStatus()==1){
                    ToastUtils.show(view.getContext(),res.getMsg());
                    view.finishActivity();
                }
                return false;
            }
        });
    }

    public void deleteMobile(String zfb_id) {
        requestNormalData(NetEngine.getService().deleteUserMobile(zfb_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The status goes unchanged to showPayStatus after the message is toasted, and the
                // view decides what each value means.
                int status = res.getStatus();
                view.toast(res.getMsg());
                view.showPayStatus(status);
                return false;
            }
        });
    }

    public void sendCode(String mobile,String handler) {
        requestNormalData(NetEngine.getService().getSendMsg(mobile,handler), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String response, int id) {
                // The second listener argument holds the message string, the one other listeners
                // receive as msg. It is toasted before showPayActionEmpty.
                ToastUtils.show(view.getContext(),response);
                view.showPayActionEmpty();
                return false;
            }
        });
    }

    public void loadWapUrl(String title) {

        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.get()
                .url(AppConfig.baseUrl+"User/index/getWapUrl")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null) {
                            return;
                        }
                        // Offline gives net_error, a SocketTimeoutException or SocketException
                        // gives time_out, and anything else gives load_error.
                        if(!NetworkUtils.isNetworkAvailable(view.getContext())){
                            view.toast(R.string.net_error);
                        }else if(e instanceof SocketTimeoutException||e instanceof SocketException){
                            view.toast(R.string.time_out);
                        }else {
                            view.toast(R.string.load_error);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only the url key is read, and the caller's title is passed back with
                            // it. A response without url throws JSONException, which is only
                            // printed, so showPayMessage is not called.
                            String url= jsonObject.getString("url");
                            view.showPayMessage(url, title);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
