/*
 * Pages through posts for a topic, filter and search key that the view supplies, and handles the
 * follow, delete, like-list and forward-count actions. Paging is driven by an id: after each page,
 * the id of the last post is handed to the view together with the response url. The forward action
 * posts through RequestUtils instead of NetEngine and works out the new count shown to the view.
 * Most callbacks check that view is still set before using it.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.view.ResultView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.utils.NetEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TwitterPresenter extends BasePageListPresenter<ResultView> {


    @Override
    public void getData() {
        // Returns without sending a request when the view or its params are missing.
        if (view == null) return;
        // The params must be a String array with at least three entries: topic id, filter and
        // search key, in that order. A shorter array throws.
        String[] triple = (String[]) view.getParamsObject();
        if (triple == null) return;
        String topicID = triple[0];
        String filter = triple[1];
        String searchKey = triple[2];
        // listid comes from the page-id base class and is sent as the first argument.
        requestPageListIdData(NetEngine.getService().getTeitterLists(listid, topicID, "", filter, searchKey), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {

                ArrayList<Condition> conditionList = (ArrayList<Condition>) res.getData();
                // Example: a page whose last post has twitter_id "57" yields "57". An empty or
                // null page yields "".
                String lastID = "";
                if (conditionList != null && conditionList.size() > 0) {
                    lastID = conditionList.get(conditionList.size() - 1).twitter_id;
                }

                view.showPair(res.geturl(),lastID);
                return false;
            }
        });
    }

    /**
     * 加好友
     */
    public void addAttention2(int position, String muserid) {
        // The toast and the view both get the server message; nothing else from the response is
        // used.
        requestNormalData(NetEngine.getService().addAttention(position, muserid), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {

                if (view != null) {
                    ToastUtils.show(view.getContext(), message);
                    view.showText(message);
                }
                return false;
            }
        });
    }

    /**
     * 删除接口
     */
    public void deleteCondition(String twitter_id, int position) {
        // position is not sent to the server. It only goes back to view.showCode once the response
        // arrives.
        requestNormalData(NetEngine.getService().deteleCondition(twitter_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                if (view != null) {
                    ToastUtils.show(view.getContext(), message);
                    view.showCode(position);
                }
                return false;
            }
        });
    }

    /*点赞用户列表*/
    public void loadConditionLike(String twitterID, OnAcceptResListener onAcceptDataListener) {

        // The caller supplies the listener and handles the like list itself.
        requestNormalData(NetEngine.getService().getConditionLike(twitterID), onAcceptDataListener);

    }

    /**
     * 转发信息数
     */
    public void forwardTwitter(String twitter_id, int position, String currentForwardValue) {

        // Nothing is sent when view is null, because the request needs its context.
        if (view != null) {

            Map<String, String> params = new HashMap<>();
            params.put("twitter_id", twitter_id);
            // Posts twitter_id to the relative path "User/Twitter/zhuanfa_num".
            RequestUtils.post(view.getContext(),  "User/Twitter/zhuanfa_num",   params, new OnStringAcceptListener() {
                @Override
                public boolean onAcceptData(Object object, String message, String status_enum) {
                    if (view == null) return false;
                    // Example with status "1": "4" becomes "5", and an empty value becomes "1". A
                    // non-numeric value such as "1.2k" fails to parse and is kept as it is. Any
                    // other status shows the old value with false.
                    String statusText = "1";
                    if (status_enum.equals("1")) {
                        if (!TextUtils.isEmpty(currentForwardValue)) {
                            try {
                                int statusCount = Integer.parseInt(currentForwardValue);
                                statusCount++;
                                statusText = statusCount + "";
                            } catch (Exception e) {
                                if (!(TextUtils.isEmpty(currentForwardValue) || currentForwardValue.equals("0"))) {
                                    statusText = currentForwardValue;
                                }
                            }
                        }

                        view.showDetail(position, statusText, true);
                    } else {
                        view.showDetail(position, currentForwardValue, false);
                    }

                    return false;
                }

            });

        }
    }
}
