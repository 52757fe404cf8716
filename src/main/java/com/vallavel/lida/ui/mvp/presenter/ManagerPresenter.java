/*
 * Calls the user-center manager service directly through OkHttpUtils instead of NetEngine. One
 * request fetches a customer tree for the team list and the other checks manager login. Both pick
 * their base URL from the stored "Depot" int, parse the reply string with Gson and pass the model
 * to the view. getData expects the view's second params to be a String array holding a brand level
 * and a selected customer id.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.MyListsTeamInfo;
import com.vallavel.lida.ui.mvp.view.MyListsTeamView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;

public class ManagerPresenter extends BasePageListPresenter<MyListsTeamView> {

    @Override
    public void getData() {
        String url;
        String managerUrl;
        // Depot 2 selects one base URL and every other value the other; the action path is
        // appended to it.
        if (SpUtils.getInt("Depot") == 2) {
            url = "https://en.depot-api.example/ServiceAPI/usercenter/";
        } else {
            url = "https://k.depot-api.example/ServiceAPI/usercenter/";
        }
        // brand id depends on which server is used
        if (url.equals("https://en.depot-api.example/ServiceAPI/usercenter/")) {
            managerUrl = "6";
        } else {
            managerUrl = "1";
        }
        // The params must be a String array with at least two entries. A shorter array throws
        // ArrayIndexOutOfBoundsException and another type throws ClassCastException, both before
        // any request.
        String[] temp = (String[]) (view).getParams_2();
        String brandLevel = temp[0];
        String selectCusId = temp[1];

        // The brand id, brand level and selected customer id go out as query parameters on a GET
        // to the customergettree action.
        OkHttpUtils
                .get()
                .url(url + "Manager.aspx?action=customergettree")
                .addParams("Brand_ID", managerUrl)
                .addParams("BrandLevel", brandLevel)
                .addParams("SelectCustomer_ID", selectCusId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request the view is told there is no more data and its
                        // loading indicator is hidden.
                        if (view != null) {
                            view.hasMore(false);
                        }
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        // Gson returns null for an empty response string. The model goes to
                        // showTeamInfo before any null check, so the view must accept null.
                        MyListsTeamInfo myListsTeamInfo = gson.fromJson(response, MyListsTeamInfo.class);
                        if (view == null) {
                            return;
                        }
                        view.showTeamInfo(myListsTeamInfo);
                        if (myListsTeamInfo == null) {
                            if (view == null) {
                                return;
                            }
                            view.hasMore(false);
                            view.showLoading();
                            return;
                        }
                        // When lists is non-null, its rows are bound only if there are any, and
                        // loading is hidden either way. A model whose lists is null falls through
                        // to hasMore(false) and showLoading, the same as a null model.
                        if (myListsTeamInfo.lists != null) {
                            if (myListsTeamInfo != null && myListsTeamInfo.lists != null && myListsTeamInfo.lists.size() > 0) {
                                view.bindData(myListsTeamInfo.lists, false);
                            }
                            if (view != null) {
                                view.hideLoading();
                            }
                            return;
                        }
                        if (view == null) {
                            return;
                        }
                        view.hasMore(false);
                        view.showLoading();
                    }
                });

    }


    /**
     * Checks manager login on the base URL chosen by the Depot value and gives the parsed
     * MYNCLoginInfo to the view.
     */
    public void checkManagerLogin() {
        String url;
        if (SpUtils.getInt("Depot") == 2) {
            url = "https://en.depot-api.example/ServiceAPI/usercenter/";
        } else {
            url = "https://k.depot-api.example/ServiceAPI/usercenter/";
        }
        OkHttpUtils
                .get()
                .url(url + "Manager.aspx?action=checkmanagerlogin")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null) {
                            return;
                        }
                        // Errors map to three toasts, checked in order: no connection, then a
                        // socket timeout or socket error, then a general load error. A timeout
                        // while offline still shows the network message.
                        if (!NetworkUtils.isConnected(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else {
                            view.toast(R.string.load_error);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        MYNCLoginInfo myncLoginInfo = gson.fromJson(response, MYNCLoginInfo.class);
                        if (view != null) {
                            view.showLoginInfo(myncLoginInfo);
                        }
                    }
                });
    }

}
