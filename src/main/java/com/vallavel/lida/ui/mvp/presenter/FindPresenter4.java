/*
 * Loads the discovery screen: two ad slots, the discovery summary and a paged article list.
 * Calling loadAds chains the requests. It starts its own ad request, then calls loadAdsTwo(77),
 * which starts a second ad request and then loadFind, so one call starts three requests. Articles
 * skip the shared service and are fetched with OkHttpUtils directly from AppConfig.baseUrl, and
 * the JSON is parsed by hand plus Gson. loadFind and a parsed article response both clear the
 * view's article loading flag.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Adtos;
import com.vallavel.lida.ui.mvp.model.FindArticle;
import com.vallavel.lida.ui.mvp.model.NewFind;
import com.vallavel.lida.ui.mvp.view.FindView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPresenter4 extends BasePresenter<FindView> {
    public void loadFind() {
        requestNormalData(NetEngine.getService().getFind(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                NewFind newFind = (NewFind) res.getData();
                view.showNewFind(newFind);
                view.setArticleLoading(false);
                return false;
            }
        });
    }

    public void loadAds(int num) {
        requestNormalData(NetEngine.getService().getAdsTwo(num), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Only a response that is OK, has status 1 and has an ad_state of "1" reaches the
                // view; anything else is dropped without a message.
                if (res.isOk() && res.getStatus() == 1) {
                    Adtos adtos = (Adtos) res.getData();
                    if (adtos.ad_state.equals("1")) {
                        String ad_state = adtos.ad_state;
                        if ("1".equals(ad_state)) {
                            view.showAdtos(adtos);
                        }
                    }
                }

                return false;
            }
        });

        // Called after the first request is issued rather than inside its callback, so the second
        // slot loads whether or not the first ad is shown.
        loadAdsTwo(77);
    }


    /**
     * 查询我的article
     */
    public void loadArticles(String p) {


        new OkHttpUtils(NetEngine.getClient());

        OkHttpUtils.get().url(AppConfig.baseUrl + "User/Find/article").addParams("p", p).build().execute(new StringCallback() {


            @Override
            public void onError(Call call, final Exception e, int id) {

                // The dialog is dismissed first, and the checks then pick one message in this
                // order: no network, then a socket timeout or socket error, then a generic load
                // error.
                DialogUtils.dismiss();
                if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                    view.toast(R.string.net_error);
                    return;
                }
                if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                    view.toast(R.string.time_out);
                    return;
                }
                view.toast(R.string.load_error);
            }

            @Override
            public void onResponse(String response, int id) {
                DialogUtils.dismiss();
                // An empty or null body does nothing beyond the dismissal above.
                if (!TextUtils.isEmpty(response)) {


                    try {
                        JSONObject object = new JSONObject(response);
                        // All three keys must be present. A missing key throws JSONException,
                        // which is logged and reported as a load error, and the loading flag is turned off.
                        String status = object.getString("status");
                        String info = object.getString("info");
                        String datas = object.getString("datas");
                        // datas is read as a string and then parsed again by Gson as a JSON array
                        // of FindArticle.
                        List<FindArticle> findArticles = new Gson().fromJson(datas, new TypeToken<List<FindArticle>>() {
                        }.getType());

                        if (view != null) {
                            // A non-empty list is shown; an empty or null list calls onFindDone.
                            // For example, a page past the last one that returns [] ends the list.
                            if (findArticles != null && findArticles.size() > 0) {
                                view.showArticles(findArticles);
                            } else {
                                view.onFindDone();
                            }
                            view.setArticleLoading(false);


                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.setArticleLoading(false);
                            view.toast(R.string.load_error);
                        }
                    }


                }

            }
        });

    }

    public void loadAdsTwo(int num) {
        requestNormalData(NetEngine.getService().getAdsTwo(num), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Same filter as loadAds, but the ad goes to the second slot through
                // showMoreAdtos.
                if (res.isOk() && res.getStatus() == 1) {
                    Adtos adtos = (Adtos) res.getData();
                    if (adtos.ad_state.equals("1")) {
                        String ad_state = adtos.ad_state;
                        if ("1".equals(ad_state)) {
                            view.showMoreAdtos(adtos);
                        }
                    }
                }

                return false;
            }
        });

        // Starting loadFind here means the chain that begins in loadAds ends by loading the
        // discovery summary.
        loadFind();
    }
}
