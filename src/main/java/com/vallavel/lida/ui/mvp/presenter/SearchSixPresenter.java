/*
 * Drives a search screen: it pages results for the static SearchAllDataActivity keyword and
 * handles follow, forward-count, like and delete requests. Paged results go through
 * requestPageListData. The follow, like and delete calls go through requestNormalData, with either
 * a built-in handler or the caller's listener. addForward alone bypasses NetEngine and calls the
 * forward-count path under AppConfig.baseUrl directly with OkHttpUtils. It then reports the new
 * count for one list position through showModeResult.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.activity.SearchAllDataActivity;
import com.vallavel.lida.ui.mvp.view.ModeView;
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

public class SearchSixPresenter extends BasePageListPresenter<ModeView> {

    public void addAttention(int adapterType,String User_ID) {
        requestNormalData(NetEngine.getService().addAttention(adapterType,User_ID), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                // The reply can arrive after the view is detached; then neither the toast nor
                // showModeMessage runs.
                if (view!=null){
                    ToastUtils.show(view.getContext(),msg);
                    view.showModeMessage(msg);
                }
                return false;
            }
        });
    }

    /**
     * Follows or unfollows userId (the endpoint toggles; isAtten is the row's state before the
     * tap), as addAttention does. The row itself is redrawn by the list's own refresh.
     */
    public void changeAttention(String userId, int position, String isAtten) {
        addAttention(1, userId);
    }

    /**
     * Sends the same request as addAttention, but only the caller's listener sees the reply.
     */
    public void addAttentionWithListener(int adapterType,String User_ID,OnAcceptResListener listener) {
        requestNormalData(NetEngine.getService().addAttention(adapterType,User_ID), listener);
    }

    public void addForward(String twitterId, final int position,final String number) {
        // With no view attached the request is not sent at all.
        if (view != null) {
            // Sends a GET with twitter_id as its only parameter. The JSON reply must carry an int
            // status.
            OkHttpUtils.get().url(AppConfig.baseUrl + "User/Twitter/zhuanfa_num").addParams("twitter_id", twitterId).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    JSONObject result = null;
                    try {
                        result = new JSONObject(response);
                        // A missing or non-numeric status throws JSONException, which is printed,
                        // and the view is not called.
                        int status = result.getInt("status");
                        if (status == 1) {
                            String value = null;
                            // When number parses as an int, the count is that value plus one: "5"
                            // gives "6". A null or empty number gives "1". A value that doesn't
                            // parse, such as "abc" or "3000000000", is shown unchanged.
                            if (!TextUtils.isEmpty(number)) {
                                try {
                                    value = String.valueOf(Integer.parseInt(number) + 1);
                                } catch (Exception e) {
                                    if (TextUtils.isEmpty(number) || number.equals("0")) {
                                        value = "1";
                                    } else {
                                        value = number;
                                    }
                                }
                            } else
                                value = "1";
                            // The result is dropped when the view is gone or no longer has a context.
                            if (view != null && view.getContext() != null)
                                view.showModeResult(position, String.valueOf(value),true);
                        } else {
                            // A refused forward sends back the original number with false.
                            if (view != null && view.getContext() != null)
                                view.showModeResult(position, number,false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // A network failure calls nothing on the view.
                @Override
                public void onError(Call call, Exception e, int id) {

                }

            });
        }

    }

    /**
     * Fetches like data for profileId; the caller's listener handles the whole reply.
     */
    public void loadConditionLike(String profileId,OnAcceptResListener resListener){
        requestNormalData(NetEngine.getService().getConditionLike(profileId),resListener);
    }

    /**
     * Deletes the item named by profileId through deteleCondition and leaves the reply to the
     * caller's listener.
     */
    public void deleteCondition(String profileId,OnAcceptResListener listener){
        requestNormalData(NetEngine.getService().deteleCondition(profileId),listener);
    }

    @Override
    public void getData() {
        String keyword;
        if (TextUtils.isEmpty(SearchAllDataActivity.keyword)){
            keyword = "";
        }else {
            keyword = SearchAllDataActivity.keyword;
        }
        // The keyword is read on each call, so each page request uses whatever keyword is current
        // at that moment.
        requestPageListData(NetEngine.getService().getSuperSearchTwitter(keyword, page), new
                OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        if (res.getStatus() == 1) {
                            // Only the first page chooses the state. A null or empty list calls
                            // onModeStart, and anything else calls onModeStop. Later pages never change
                            // it.
                            if (page == 1) {
                                ArrayList list = (ArrayList) res.getData();
                                if (list == null || list.size() == 0) {
                                    view.onModeStart();
                                } else {
                                    view.onModeStop();
                                }
                            }
                        }
                        return false;
                    }
                });
    }


}
