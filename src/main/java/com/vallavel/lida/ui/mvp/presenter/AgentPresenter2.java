/*
 * Sends agent registration, customer-info and login requests for a MaJiDuoView and hands the
 * parsed results back to it. Both registration methods go through the inherited requestNormalData
 * with a call from NetEngine's service. The other four methods call OkHttpUtils directly, parse
 * the string body with Gson and pass the model to the matching show method on the view. Every
 * direct call maps a failure to one of three toasts (no network; socket timeout or socket error;
 * any other load error) and then dismisses the shared dialog. managerLogin keeps its retry count
 * in the retryCount field, so overlapping logins on one presenter count against the same total.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.MaJiDuo;
import com.vallavel.lida.ui.mvp.view.MaJiDuoView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;

public class AgentPresenter2 extends BasePresenter<MaJiDuoView> {
    /**
     * 添加经营户
     */
    public void registerAgent(int type,String user_name,String user_phone,int city_id,String user_adress,String user_idcard,int user_sex,String user_beizhu,int contract_no,String company_name,String company_faren ){
        // The service takes the sex as a string, so the int is converted here; for example, 1
        // becomes "1".
        String user_sex2  = String.valueOf(user_sex);
        requestNormalData(NetEngine.getService().registerDaiLiProxy(type,user_name,user_phone,city_id,user_adress,user_idcard,user_sex2,user_beizhu,contract_no,company_name,company_faren), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The server message is shown for every status. Only status 1 puts the view into
                // its loading state; any other status just closes the progress dialog.
                ToastUtils.show(view.getContext(),res.getMsg());
                if(res.getStatus()==1){
                    view.showMaJiDuoLoading();
                }else{
                    DialogUtils.dismiss();
                }
                // The return value goes back to requestNormalData; every listener in these
                // presenters returns false.
                return false;
            }
        });
    }

    /**
     * 获取客户信息（返回内容去掉首尾字符后再解析）
     */
    public void loadCustomerInfo(String user_id){
        // The OkHttpUtils built around NetEngine's client is not stored; the request below is made
        // through the static builder chain.
        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils
                .get()
                .url("http://k.partner-shop.example/custinfo.ashx")
                .addParams("user_id",user_id)
                .build()
                .execute(new StringCallback() {
                    // This is not an override and is reached only through onResponse. The first
                    // and last characters of the body are cut off before parsing, so a reply of
                    // [{"a":1}] becomes {"a":1}. A body shorter than two characters makes
                    // substring throw StringIndexOutOfBoundsException.
                    public void handleResponse(String response, int id) {
                        String result = response.substring(1, response.length()-1);
                        Gson gson = new Gson();
                        MaJiDuo maJiDuo = gson.fromJson(result, MaJiDuo.class);
                        // The view is updated only while it still reports a context.
                        if(view.getContext()!=null){
                            view.showMaJiDuo(maJiDuo);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The checks run in order: no network first, then SocketTimeoutException
                        // or SocketException, then anything else. The dialog is dismissed in every
                        // case.
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else{
                            view.toast(R.string.load_error);
                        }
                        DialogUtils.dismiss();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The body is cast to String and routed to handleResponse, where the
                        // parsing happens.
                        handleResponse((String) response, id);
                    }
                });
    }

     /**
     * 经销商登录
     */
    public void mjdLogin(String userCode,String userPassWord){
        new OkHttpUtils(NetEngine.getClient());
        // The credentials are sent as the userName and userPwd query parameters of a GET request.
        OkHttpUtils
            .get()
            .url("http://k.partner-shop.example/checkuser.ashx")
            .addParams("userName", userCode)
            .addParams("userPwd",userPassWord)
            .build()
            .execute(new StringCallback() {
            public void handleResponse(String response, int id) {
                Gson gson = new Gson();
                // Unlike loadCustomerInfo, the whole body is parsed as MJDLogin without trimming
                // any characters.
                MJDLogin mjdLogin = gson.fromJson(response, MJDLogin.class);
                    view.showMjdAccount(mjdLogin);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (view == null) return;
                if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                    view.toast(R.string.net_error);
                } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                    view.toast(R.string.time_out);
                } else{
                    view.toast(R.string.load_error);
                }
                DialogUtils.dismiss();
                // After the toast and the dialog dismissal, the view is switched to its empty
                // state.
                view.showMaJiDuoEmpty();
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }
        });
    }

    /**
     * Counts failed managerLogin attempts. It is reset to 0 after a successful parse while the
     * view has a context, and again when the retries run out.
     */
    int retryCount=0;
    /**
     * 管理员登录，失败时最多重试3次
     * @param type 3使用国外地址，其他使用国内地址
     */

    public void managerLogin(String userCode,String userPassWord,int type){
        String loginUrl;
        if (type ==3){
            loginUrl = "http://en.farm-center.example/ServiceAPI/usercenter/";
        }else{
            loginUrl ="http://k.farm-center.example/ServiceAPI/usercenter/";
        }
        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils
            .get()
            .url(loginUrl+"Manager.aspx?action=login")
            .addParams("password",userPassWord)
            .addParams("UserName", userCode)
            .build()
            .execute(new StringCallback() {
                public void handleResponse(String response, int id) {
                    Gson gson = new Gson();
                    MYNCLogin mync = gson.fromJson(response, MYNCLogin.class);
                    if(view.getContext()!=null){
                        view.showMyncAccount(mync);
                        // The counter is reset only when the view still has a context; otherwise
                        // it keeps its value for the next login.
                        retryCount = 0;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Each failure re-issues the same login while the count is below 3. Trace: the
                    // count goes 0, 1, 2, 3, and on the fourth failure 3<3 is false, so one call
                    // makes at most four requests before the error is shown.
                    if(retryCount<3){
                        managerLogin(userCode, userPassWord, type);
                        retryCount++;
                    }else{
                    // The reset comes before the error is reported, so the next managerLogin call
                    // starts again with three retries.
                    retryCount = 0;
                    if (view == null) return;
                    if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                        // The string resource is resolved through the context and passed as text,
                        // whereas loadCustomerInfo and mjdLogin pass the resource id.
                        view.toast(view.getContext().getString(R.string.net_error));
                    } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                        view.toast(view.getContext().getString(R.string.time_out));
                    } else{
                        view.toast(view.getContext().getString(R.string.load_error));
                    }
                    DialogUtils.dismiss();
                    view.showMaJiDuoEmpty();}
                }

                @Override
                public void onResponse(Object response, int id) {
                    handleResponse((String) response, id);
                }
            });
    }

    /**
     * 检查管理员登录状态
     * @param dailiUserId 未使用
     * @param type 3使用国外地址，其他使用国内地址
     */
    public void checkManagerLogin(String dailiUserId,int type){
        String checkmanagerlogin;
        if (type==3){
             checkmanagerlogin = "http://en.farm-center.example/ServiceAPI/usercenter/";
        }else{
             checkmanagerlogin = "http://k.farm-center.example/ServiceAPI/usercenter/";
        }

        new OkHttpUtils(NetEngine.getClient());
            // The check sends no parameters; only the action in the URL tells the server what to
            // do.
            OkHttpUtils
                .get()
                .url(checkmanagerlogin+"Manager.aspx?action=checkmanagerlogin")
                .build()
                .execute(new StringCallback() {
                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        MYNCLoginInfo myncInfo = gson.fromJson(response, MYNCLoginInfo.class);
                        // The result is shown only while the view has a context; the parsed model
                        // is dropped otherwise.
                        if(view.getContext()!=null){
                            view.showMyncInfo(myncInfo);}
                    }

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                        view.toast(view.getContext().getString(R.string.net_error));
                    } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                        view.toast(view.getContext().getString(R.string.time_out));
                    } else{
                        view.toast(view.getContext().getString(R.string.load_error));
                    }
                    DialogUtils.dismiss();
                    // As in the login methods, a failed check leaves the view in its empty state.
                    view.showMaJiDuoEmpty();
                }

                @Override
                public void onResponse(Object response, int id) {
                    handleResponse((String) response, id);
                }
            });
        }



    /**
     * 经营户注册
     */
    public void registerAgentTo(String user_name,String user_phone,String city_id,String user_adress,String user_idcard,String user_sex,String user_beizhu,String company_name,String company_faren){
        // This follows the same flow as registerAgent, but every field, including city and sex, is
        // passed as a string, and there is no type or contract number. On status 1 it hides the
        // loading state instead of showing it.
        requestNormalData(NetEngine.getService().registerDaiLiProxyTo(user_name, user_phone, city_id, user_adress, user_idcard, user_sex, user_beizhu, company_name, company_faren), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ToastUtils.show(view.getContext(), res.getMsg());
                if(res.getStatus()==1){
                    view.hideMaJiDuoLoading();
                }else{
                    DialogUtils.dismiss();
                }
                return false;
            }
        });
    }
}
