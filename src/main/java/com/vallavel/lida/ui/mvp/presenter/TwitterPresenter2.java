/*
 * Backs a news detail screen that shows a paged post list under a news header. getData reads three
 * filter values from the view's parameters, requests the current page, and reports the response
 * URL plus the last post's id through showNewsPair. On its first call it also starts loadNews, and
 * the firstLoad flag they share keeps the header to a single request. updateForwardCount calls its
 * endpoint directly with OkHttp and parses the JSON itself, while the remaining helpers pass raw
 * results to the caller's listener.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.News;
import com.vallavel.lida.ui.mvp.view.NewsDetailView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterPresenter2 extends BasePageListPresenter<NewsDetailView> {
    /**
     * Cleared both in getData before the header thread starts and in loadNews when the header
     * arrives; once false, getData never starts the header load again.
     */
    private boolean firstLoad = true;

    public void loadNews() {
        requestNormalData(NetEngine.getService().getNews(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                // Clearing the flag here also covers a loadNews call made directly before getData,
                // so getData does not load the header a second time.
                firstLoad = false;
                News article = (News) data;
                view.showNewsDetail(article);
                return false;
            }
        });
    }
    /**
     * The status argument selects the attention type sent to the server; inside the callback a
     * parameter of the same name shadows it and carries the response status instead.
     */
    public void addAttentionAndNotify(int status, String twitterId){
        requestNormalData(NetEngine.getService().addAttention(status, twitterId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                if(view != null) {
                    ToastUtils.show(view.getContext(), msg);
                    view.showNewsMessage(msg);
                }
                return false;
            }
        });
    }

    public void addAttention5(int type, String twitterId,  OnAcceptResListener listener){
        requestNormalData(NetEngine.getService().addAttention(type, twitterId), listener);
    }
    public void updateForwardCount(String twitterId, int position, String forwardCount) {
        // Nothing is requested when no view is attached; the callback checks again because the
        // view may be gone by the time the reply arrives.
        if(view != null) {
            OkHttpUtils.get().url(AppConfig.baseUrl + "User/Twitter/zhuanfa_num")
                    .addParams("twitter_id", twitterId).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    handleResponse(response, id);
                }

                public void handleResponse(String response, int id) {
                    if (view == null) return;
                    try {
                        JSONObject object = new JSONObject(response);
                        int status = object.getInt("status");
                        // Same local increment as the list rows: "4" becomes "5", an empty or null
                        // count becomes "1", and a non-numeric value is kept. Any other status
                        // reports the old count with a false flag, and a body that is not JSON or
                        // lacks an integer status is only logged, leaving the row untouched.
                        if (status == 1) {
                            String num = "";
                            if (!TextUtils.isEmpty(forwardCount)) {
                                try {
                                    int count = Integer.parseInt(forwardCount);
                                    count = count + 1;
                                    num = String.valueOf(count);
                                } catch (Exception e) {
                                    if (!TextUtils.isEmpty(forwardCount) && !forwardCount.equals("0")) {
                                        num = forwardCount;
                                    } else {
                                        num = "1";
                                    }
                                }


                            } else {
                                num = "1";
                            }
                            view.showResult(position, String.valueOf(num), true);

                        } else {
                            view.showResult(position, forwardCount, false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void deleteCondition(String twitterId, OnAcceptResListener listener){
        requestNormalData(NetEngine.getService().deteleCondition(twitterId), listener);
    }
    public void searchConditionLike(String twitterId, OnAcceptResListener listener) {
        requestNormalData(NetEngine.getService().getConditionLike(twitterId), listener);
    }

    @Override
    public void getData() {
        if(view != null) {
            // getParams_2 must return a String array of at least three elements: post id, category
            // id and activity id.
            String[] pairs = (String[]) view.getParams_2();
            String twitter_id = pairs[0];
            String category_id = pairs[1];
            String activity_id = pairs[2];
            // A null category or activity id is replaced by an empty string before it reaches the
            // service.
            if(TextUtils.isEmpty(category_id)){
                category_id = "";
            }
            if(TextUtils.isEmpty(activity_id)){
                activity_id = "";
            }

            requestPageListData(NetEngine.getService().getTeitterLists(page,
                    twitter_id, "", category_id, activity_id),  new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    ArrayList<Condition> conditionList = (ArrayList<Condition>) res.getData();
                    String key = "";
                    if(conditionList != null && conditionList.size() > 0){
                        // The last post's twitter_id is the key for the next page; an empty or
                        // null list leaves the key as an empty string.
                        key = conditionList.get(conditionList.size() - 1).twitter_id;
                    }
                    // showNewsPair is called even for an empty page, with an empty key.
                    view.showNewsPair(res.geturl(), key);
                    return false;
                }
            });
            // The news header is loaded once, on a background thread
            if(firstLoad) {
                // The flag is cleared before the thread starts, so another getData call made while
                // the header is still loading does not start a second load.
                firstLoad = false;
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        loadNews();
                    }
                }.start();
            }
        }
    }
}
