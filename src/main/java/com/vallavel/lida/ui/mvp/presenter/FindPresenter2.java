/*
 * Feeds the discovery home screen. loadFind fetches the main content, and loadAds and loadAdsInfo
 * each fetch an ad for a different view slot. These three go through BasePresenter's
 * requestNormalData with NetEngine's service. loadArticles pages through articles by calling the
 * endpoint directly with OkHttpUtils, then parses the reply with org.json and Gson. loadFind and
 * every handled article response turn off the view's refresh indicator. The article error callback
 * only closes the dialog and shows a toast.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Adtos;
import com.vallavel.lida.ui.mvp.model.FindArticle;
import com.vallavel.lida.ui.mvp.model.NewFind;
import com.vallavel.lida.ui.mvp.view.FindHomeView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import network.RequestCall2;

import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPresenter2 extends BasePresenter<FindHomeView> {
    public void loadFind() {
        RequestCall2 findAPI = NetEngine.getService().getFind();
        requestNormalData(findAPI, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The payload is cast to NewFind without a status check, and refreshing is turned
                // off after the content is shown.
                NewFind newFind = (NewFind) res.getData();
                view.showNewFind(newFind);
                view.showFindRefreshing(false);
                return false;
            }
        });
    }
    public void loadAds(int type) {
        RequestCall2 findAPI = NetEngine.getService().getAdsTwo(type);
        requestNormalData(findAPI, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The ad is shown only when the response is OK, its status is 1 and ad_state
                // equals "1". ad_state must be non-null here, since equals is called on it.
                if (res.isOk() && res.getStatus() == 1) {
                    Adtos adtos = (Adtos) res.getData();
                    if (adtos.ad_state.equals("1")) {
                        if ("1".equals(adtos.ad_state)) {
                            view.showAdtos(adtos);
                        }
                    }
                }
                return false;
            }
        });
    }
    public void loadArticles(String cp) {
        new OkHttpUtils(NetEngine.getClient());
        // The page number cp is sent as query parameter p to User/Find/article under
        // AppConfig.baseUrl.
        OkHttpUtils.get()
                .url(AppConfig.baseUrl + "User/Find/article")
                .addParams("p",cp)
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 // The dialog is dismissed before the detached-view check, so it
                                 // closes even when the screen is gone.
                                 DialogUtils.dismiss();
                                 if (view == null) {
                                     return;
                                 }
                                 // The toast is chosen by cause: offline first, then a socket
                                 // timeout or socket error, else a generic load error. The refresh
                                 // indicator is not reset in this path.
                                 if (!NetworkUtils.isNetworkConnected(view.getContext())) {
                                     view.toast(R.string.net_error);
                                 } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                                     view.toast(R.string.time_out);
                                 } else {
                                     view.toast(R.string.load_error);
                                 }

                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 handleResponse(response, id);
                             }

                             private void handleResponse(String response, int id) {
                                 // The dialog is dismissed before the empty check. An empty body
                                 // shows the empty state and stops refreshing.
                                 DialogUtils.dismiss();
                                 if (TextUtils.isEmpty(response)) {
                                     if (view != null) {
                                         view.showFindEmpty();
                                         view.showFindRefreshing(false);
                                     }
                                     return;
                                 }
                                 try {
                                     // status, info and datas must all be present, or
                                     // JSONException leads to the load-error toast below.
                                     // getString returns the datas array as JSON text for Gson to
                                     // parse.
                                     JSONObject jsonObject = new JSONObject(response);
                                     String status = jsonObject.getString("status");
                                     String info = jsonObject.getString("info");
                                     String datas = jsonObject.getString("datas");
                                     // An anonymous TypeToken subclass keeps the generic
                                     // List<FindArticle> type at runtime. Gson needs it to build
                                     // FindArticle elements.
                                     Type listType = new TypeToken<List<FindArticle>>() {
                                     }.getType();
                                     Gson gson = new Gson();
                                     List<FindArticle> list = gson.fromJson(datas, listType);
                                     // A null or empty list shows the empty state, and refreshing
                                     // stops either way. All of this runs only while the view is
                                     // attached.
                                     if(view!=null){
                                         if (list != null && list.size() > 0) {
                                             view.showFindArticles(list);
                                         } else {
                                             view.showFindEmpty();
                                         }
                                         view.showFindRefreshing(false);
                                     }
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                     if (view != null) {
                                         view.toast(R.string.load_error);
                                         view.showFindRefreshing(false);
                                     }
                                 }
                             }
                         }
                );
    }


    /**
     * Same request and checks as loadAds, but a matching ad goes to showAdtosBottom instead of
     * showAdtos.
     */
    public void loadAdsInfo(int type) {
        RequestCall2 findAPI = NetEngine.getService().getAdsTwo(type);
        requestNormalData(findAPI, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.isOk() && res.getStatus() == 1) {
                    Adtos adtos = (Adtos) res.getData();
                    if (adtos.ad_state.equals("1")) {
                        if ("1".equals(adtos.ad_state)) {
                            view.showAdtosBottom(adtos);
                        }
                    }
                }
                return false;
            }
        });
    }


}
