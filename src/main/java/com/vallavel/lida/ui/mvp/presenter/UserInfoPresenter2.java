/*
 * Loads and updates user profile data for a UserInfoView2. loadUserInfo and updateInfo use the
 * base request helper. loadUserInfoById sends a raw OkHttp GET for a given user_id, parses the
 * reply with org.json and Gson into NeedUserInfo, and returns the caller's type string to the view
 * with it. updateInfo toasts the server message and then asks the view to refresh.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NeedUserInfo;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.mvp.view.UserInfoView2;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPresenter2 extends BasePresenter<UserInfoView2> {


    /*
   获取用户信息
    */
    public void loadUserInfo() {
        requestPageNormalData(NetEngine.getService().getUserInfo(), (o, msg, code) -> {
            view.showUserInfo((UserInfo)o);
            return false;
        });
    }


    /**
     * 获取用户信息
     * @param user_id 用户id
     */
    public void loadUserInfoById(String user_id,String type) {

        // The constructed instance is not stored; the request is built through the static get()
        // builder.
        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.get()
                .url(AppConfig.baseUrl+"User/User/info")
                .addParams("user_id",user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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
                        // info starts as null so the catch below can still pass on whatever was
                        // read. If only datas is missing, onUserError gets the server text; if
                        // info itself is missing, it gets null.
                        String info=null;
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            info = jsonObject.getString("info");
                            String datas = jsonObject.getString("datas");
                            // isNull catches a JSON null and TextUtils.isEmpty catches an empty
                            // string. In either case the server info goes to onUserError instead
                            // of being parsed.
                            if(jsonObject.isNull("datas")||TextUtils.isEmpty(datas)){
                                view.onUserError(info);
                            }else {
                                // type is passed back unchanged alongside the parsed NeedUserInfo.
                                NeedUserInfo temp=new Gson().fromJson(datas,NeedUserInfo.class);
                                if(view!=null){
                                    view.showNeedUserWithMessage(temp,type);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed response, or a missing info or datas key, also ends in
                            // onUserError, with info still null if parsing failed before it was
                            // read.
                            view.onUserError(info);
                        }
                    }
                });
    }

    public void updateInfo(HashMap<String, String> params) {
        requestPageNormalData(NetEngine.getService().setInfo(params), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                ToastUtils.show(view.getContext(),msg);
               // onUserRefresh follows the toast without checking the code.
               view.onUserRefresh();
                return false;
            }
        });
    }
}
