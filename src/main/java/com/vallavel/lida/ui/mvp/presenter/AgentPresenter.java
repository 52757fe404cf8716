/*
 * Drives an agent screen. It loads and refreshes agent data from the app's own backend, saves a
 * password there, and logs in to and checks status on two external account services. Most calls go
 * straight through OkHttpUtils with StringCallback handlers that parse the raw body with org.json
 * or Gson and then call the matching AgentView method. One update goes through the base
 * presenter's requestNormalData instead. Each callback checks the shared view field for null
 * before using it, and failures mostly end in showAgentEmpty.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MJDLoginInfo;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.view.AgentView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.NetworkUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentPresenter extends BasePresenter<AgentView> {

    /*
     加载代理
     */
    public void loadDailiInfo() {
        // This is a GET with no parameters; the reply carries the agent inside datas, alongside
        // status and info.
        OkHttpUtils.get()
                .url(AppConfig.baseUrl + "User/Daili/index2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A reply can arrive after the view is gone; returning here keeps the
                        // fallback call off a null view.
                        if (view == null)
                            return;
                        view.showAgentEmpty();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null)
                            return;
                        try {
                            // getString throws JSONException when status or info is absent; the
                            // catch below only prints it, leaving the view without any callback.
                            // Android's getString also coerces a numeric status, so both 1 and "1"
                            // match.
                            JSONObject obj = new JSONObject(response);
                            String status = obj.getString("status");
                            String info = obj.getString("info");
                            if (status.equals("1")) {
                                // The datas field is read as a string and parsed a second time,
                                // with Gson, into the Daili model.
                                String contacts = obj.getString("datas");
                                Gson gson = new Gson();
                                Daili agent = gson.fromJson(contacts, Daili.class);
                                if (view != null) {
                                    view.showAgent(agent);
                                }
                            } else {//错误
                                if (view != null) {
                                    view.showAgentEmpty();
                                }

                            }


                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }
                });

    }

    /*
     保存账号密码
     */
    public void savePassword(String password) {
        // Sends the password as the pwd query parameter of a GET request.
        OkHttpUtils.get()
                .url(AppConfig.baseUrl + "User/Daili/save")
                .addParams("pwd", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null)
                            return;
                        // A network failure while saving falls back to the same empty-agent state
                        // used by the load calls.
                        view.showAgentEmpty();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            String status = obj.getString("status");
                            String info = obj.getString("info");

                            // Only a status of "1" reaches the view, through showAgentError. Other
                            // statuses end without a view call, and so does any exception, since
                            // the catch below takes every Exception rather than only
                            // JSONException.
                            if (view != null && status.equals("1")) {
                                view.showAgentError();
                            }


                        } catch (Exception e) {
                            // 解析失败时忽略
                        }
                    }
                });

    }

    /*
     登录MYNC账号
     */
    public void loginMync(String username, String password) {
        // The username and password travel as query parameters, and the whole reply body is parsed
        // by Gson into MYNCLogin.
        OkHttpUtils.get()
                .url("http://k.service-one.example/ServiceAPI/usercenter/Manager.aspx?action=login")
                .addParams("UserName", username)
                .addParams("password", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null)
                            return;
                        // The error toast is chosen in order. No available network gives
                        // net_error; otherwise a socket timeout or other socket error gives
                        // time_out; anything else gives load_error. SocketTimeoutException is not
                        // a subclass of SocketException, which is why both are tested.
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            if (view != null) {
                                view.toast(R.string.net_error);
                            }
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            if (view != null) {
                                view.toast(R.string.time_out);
                            }
                        } else {
                            if (view != null) {
                                view.toast(R.string.load_error);
                            }
                        }
                        // Whichever toast was shown, the view is then moved to the empty-agent
                        // state.
                        view.showAgentEmpty();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null)
                            return;
                        Gson gson = new Gson();
                        // Malformed JSON makes fromJson throw JsonSyntaxException, and no block in
                        // this handler catches it.
                        MYNCLogin mycnLoginInfo = gson.fromJson(response, MYNCLogin.class);
                        if (view != null) {
                            view.showMyncLogin(mycnLoginInfo);
                        }

                    }
                });
    }

    /*
    检测MYNC登录状态
     */
    public void checkMyncLogin() {
        // The request carries no parameters of its own, and the reply is parsed into
        // MYNCLoginInfo.
        OkHttpUtils.get()
                .url("http://k.service-one.example/ServiceAPI/usercenter/Manager.aspx?action=checkmanagerlogin")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null)
                            return;
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            if (view != null) {
                                view.toast(R.string.net_error);
                            }
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            if (view != null) {
                                view.toast(R.string.time_out);
                            }
                        } else {
                            if (view != null) {
                                view.toast(R.string.load_error);
                            }
                        }
                        view.showAgentEmpty();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null)
                            return;
                        // The full body becomes MYNCLoginInfo, a different model from the
                        // MYNCLogin that the login call produces.
                        Gson gson = new Gson();
                        MYNCLoginInfo myncLoginInfo = gson.fromJson(response, MYNCLoginInfo.class);
                        if (view != null) {
                            view.showMyncLoginInfo(myncLoginInfo);
                        }

                    }
                });
    }

    /*
     加载MJD登录信息
     */
    public void loadMjdLoginInfo(String user) {
        OkHttpUtils.get()
                .url("http://k.service-two.example/custinfo.ashx?")
                .addParams("user_id", user)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null)
                            return;
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            if (view != null) {
                                view.toast(R.string.net_error);
                            }
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            if (view != null) {
                                view.toast(R.string.time_out);
                            }
                        } else {
                            if (view != null) {
                                view.toast(R.string.load_error);
                            }
                        }
                        // This is the same empty-state fallback as in the other account-service
                        // calls.
                        view.showAgentEmpty();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null)
                            return;

                        if (response != null) {
                            // 去掉首尾各一个字符
                            String myncLoginInfo1 = response.substring(1, response.length() - 1);
                            Gson gson = new Gson();
                            MJDLoginInfo mjdLoginInfo = gson.fromJson(myncLoginInfo1, MJDLoginInfo.class);
                            if (view != null) {
                                view.showMjdLoginInfo(mjdLoginInfo);
                            }

                        }
                    }
                });

    }

    /*
     更新Daili信息
     */
    public void updateDailiInfo(String date, String money) {
        // No listener is passed, so nothing in this class reacts to the reply; date and money go
        // to UpdatedDaiLiInFo as given.
        requestNormalData(NetEngine.getService().UpdatedDaiLiInFo(date, money));
    }

    /*
    更新代理信息
     */
    public void loadDailiList() {
        new OkHttpUtils(NetEngine.getClient());

        // Uses the same request and parsing as loadDailiInfo, but against User/Daili, and it
        // delivers the result through updateAgent instead of showAgent.
        OkHttpUtils.get()
                .url(AppConfig.baseUrl + "User/Daili")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view == null)
                    return;
                view.showAgentEmpty();
            }

            @Override
            public void onResponse(String response, int id) {
                if (view == null)
                    return;
                try {
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    String info = obj.getString("info");
                    // As in loadDailiInfo, any status other than "1" ends in showAgentEmpty, while
                    // a JSONException only prints its stack trace.
                    if (status.equals("1")) {
                        String contacts = obj.getString("datas");
                        Gson gson = new Gson();
                        Daili agent = gson.fromJson(contacts, Daili.class);
                        if (view != null) {
                            view.updateAgent(agent);
                        }
                    } else {//错误
                        if (view != null) {
                            view.showAgentEmpty();
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        });
    }

    /*
     登录MJD账号
     */
    public void loginMjd(String username, String password) {
        // The credentials go out under userName and userPwd, and the whole body maps to MJDLogin.
        OkHttpUtils.get()
                .url("http://k.service-two.example/checkuser.ashx?")
                .addParams("userName", username)
                .addParams("userPwd", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null)
                            return;
                        // This is the same three-way toast choice as in loginMync, followed by the
                        // empty-agent state.
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            if (view != null) {
                                view.toast(R.string.net_error);
                            }
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            if (view != null) {
                                view.toast(R.string.time_out);
                            }
                        } else {
                            if (view != null) {
                                view.toast(R.string.load_error);
                            }
                        }
                        view.showAgentEmpty();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null)
                            return;
                        Gson gson = new Gson();
                        // Unlike loadMjdLoginInfo, this body is parsed as-is, with no trimming of
                        // its first and last characters.
                        MJDLogin mjdLoginInfo = gson.fromJson(response, MJDLogin.class);
                        if (view != null) {
                            view.showMjdLogin(mjdLoginInfo);
                        }

                    }
                });
    }
}
