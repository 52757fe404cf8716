/*
 * Presenter for a twitter-style feed shown in a ConditionBgView. It pages the feed, loads a user's
 * background image and the likes on an entry, follows users and counts forwards. Most calls go
 * through the base class's requestNormalData or its paged requests with NetEngine's service.
 * forwardTwitter instead sends a GET with OkHttpUtils under AppConfig.baseUrl and parses the JSON
 * itself. getData reads up to five strings from the view and picks one of three list requests from
 * them.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ConditionTaBgImage;
import com.vallavel.lida.ui.mvp.view.ConditionBgView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.cons.AppConfig;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterPresenter4 extends BasePageListPresenter<ConditionBgView> {
    /**
     * type and artId go straight to addAttention; the caller's listener handles the reply.
     */
    public void addAttention10(final int type, String artId, final OnAcceptResListener onAcceptResListener){
        requestNormalData(NetEngine.getService().addAttention(type, artId),onAcceptResListener);
    }
    public void loadTaBgImage(final String userId){
        requestNormalData(NetEngine.getService().getTaBgImage(userId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int what) {
                ConditionTaBgImage conditionTaBgImage = (ConditionTaBgImage) data;
                view.showConditionBgImage(conditionTaBgImage);
                return false;
            }
        });
    }
    /**
     * Nothing is sent when the view is null, and a failed request is ignored without any message.
     */
    public void forwardTwitter(String twitterId, final int position, final String forwardNum){
        if (view!=null){
            OkHttpUtils.get().url(AppConfig.baseUrl+"User/Twitter/zhuanfa_num").
                    addParams("twitter_id",twitterId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {

                        }

                        @Override
                        public void onResponse(String o, int i) {
                            parseForward(o, i);
                        }

                        private void parseForward(String response, int id){
                            if (view == null) return;
                            try {
                                JSONObject data = new JSONObject(response);
                                int status = data.getInt("status");
                                // On status 1 the new count is forwardNum plus one: "5" gives "6",
                                // and a null or empty value gives "1".
                                if (status==1){
                                    String number = "1";
                                    if (!TextUtils.isEmpty(forwardNum)){
                                        try {
                                            int num = Integer.parseInt(forwardNum)+1;
                                            number = String.valueOf(num);
                                        }catch (Exception e){
                                            // Only text that is not a plain integer reaches this
                                            // point, and it is shown unchanged: for example "1k"
                                            // stays "1k".
                                            if (TextUtils.isEmpty(forwardNum)||forwardNum.equals("0")){
                                                number = "1";
                                            }else {
                                                number = forwardNum;
                                            }
                                        }
                                    }
                                    view.showConditionBgResult(position,String.valueOf(number),true);
                                }else {
                                    // Any other status passes false with the old count.
                                    view.showConditionBgResult(position,forwardNum,false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

        }
    }
    public void loadConditionLike(final String artId, final OnAcceptResListener likeUsers){
        requestNormalData(NetEngine.getService().getConditionLike(artId), likeUsers);
    }
    /**
     * Follows with type 1 and shows the server's message whatever the outcome.
     */
    public void followUser(final String userId){
        requestNormalData(NetEngine.getService().addAttention(1, userId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int what) {
                view.showConditionBgMessage(msg);
                return false;
            }
        });
    }
    @Override
    public void getData() {
        // When params is present it must hold at least four entries, read as the source, the id,
        // cid and the list id.
        String[] params = (String[]) view.getParams_2();
        if (params!=null){
            String fromAttention = params[0];
            String id = params[1];
            final String cid= params[2];
            final String listId = params[3];
            // an optional fifth parameter switches the list to type "4"
            String searchId = null;
            // An array of exactly four entries throws ArrayIndexOutOfBoundsException here. The
            // catch leaves searchId null.
            try {
                searchId = params[4];
            }catch (Exception e){
            }
            // Source "4" is checked before searchId, so with that source a paged search by id runs
            // whether or not a fifth entry exists.
            if (fromAttention.equals("4")){
                requestPageListData(NetEngine.getService().getSearchTwitter(id,page),true);
            }else if (TextUtils.isEmpty(searchId)){
                requestPageListIdData(NetEngine.getService().getTeitterLists(listid,fromAttention, id), new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        // The twitter_id of the last item goes back through showConditionBgError,
                        // or an empty string when the page is null or empty. For a page of three
                        // items, the third item's id is used.
                        ArrayList<Condition> conditions = (ArrayList<Condition>) res.getData();
                        String s_id="";
                        if (conditions!=null&&conditions.size()>0){
                            Condition condition = conditions.get(conditions.size()-1);
                            s_id = condition.twitter_id;
                        }
                        view.showConditionBgError(s_id);
                        return false;
                    }
                },true);
            }else {
                // Same handling as the branch above, but the source sent is "4" rather than the
                // view's own value.
                requestPageListIdData(NetEngine.getService().getTeitterLists(listid,"4", id), new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        ArrayList<Condition> conditions = (ArrayList<Condition>) res.getData();
                        String s_id="";
                        if (conditions!=null&&conditions.size()>0){
                            Condition condition = conditions.get(conditions.size()-1);
                            s_id = condition.twitter_id;
                        }
                        view.showConditionBgError(s_id);
                        return false;
                    }
                },true);
            }
        }
    }
}
