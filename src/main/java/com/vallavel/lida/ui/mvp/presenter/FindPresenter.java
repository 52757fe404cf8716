/*
 * Serves the discovery feed. It loads a user's dynamic posts, loads comment lists by type or for a
 * post, and posts new comments. Three of the calls use RequestUtils with a path and a parameter
 * map, and their JSON payload is parsed with a Gson TypeToken. sendComment uses the NetEngine
 * service and a typed Res instead. A payload is only parsed when the server code is "1".
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.ui.mvp.model.FindComment;
import com.vallavel.lida.ui.mvp.model.FindRecommended;
import com.vallavel.lida.ui.mvp.view.FindCommentView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.utils.NetEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindPresenter extends BasePresenter<FindCommentView> {
    /**
     * Returns early only through the code check. The type argument is not sent to the server; it
     * is echoed back to the view so it can tell which list to fill.
     */
    public void loadDynamic(String page, String type, String user_id) {

        Map<String, String> param = new HashMap<>();
        // The user_id argument is sent as dynam_id, and the request type is always "1".
        param.put("dynam_id", user_id);
        param.put("type", "1");
        param.put("p", page);
        param.put("k", "");
        RequestUtils.request(view.getContext(), "User/Dynam", param, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String code) {
                // code must be non-null; any value other than "1" is silently ignored.
                if (code.equals("1")) {
                    Gson gson = new Gson();
                    // The data object is turned into a string and parsed again as a JSON array of
                    // FindRecommended.
                    ArrayList<FindRecommended> lists = gson.fromJson(String.valueOf(data), new TypeToken<List<FindRecommended>>() {
                    }.getType());
                    // The view may be detached by the time the response arrives, so it is checked
                    // before use.
                    if (view != null) {
                        // A full page of exactly 10 goes to showRecommended. A count of 0 to 9
                        // goes to showRecommendedMore, so 4 items take that path. A null list, or
                        // more than 10 items, ends in showFindError.
                        if (lists != null && lists.size() == 10) {
                            view.showRecommended(lists, type);
                        } else if (lists != null && lists.size() < 10) {
                            view.showRecommendedMore(lists, type);
                        } else {

                            view.showFindError(type);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * member_id is sent as the comment list type, and user_id as the data_id.
     */
    public void loadCommentsByType(String user_id, String member_id, String page) {
        Map<String, String> mparam = new HashMap<>();
        mparam.put("data_id", user_id);
        mparam.put("type", member_id);
        mparam.put("p", page);
        RequestUtils.request(view.getContext(), "User/Find/comment_list", mparam, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String code) {
                if (code.equals("1")) {
                    Gson gson = new Gson();
                    List<FindComment> lists = gson.fromJson(String.valueOf(data), new TypeToken<List<FindComment>>() {
                    }.getType());
                    // Unlike loadDynamic, there is no null check on the view or the list here.
                    view.showComments(lists);
                }
                return false;
            }
        });

    }

    /**
     * Fetches comments for one post with the type fixed at "3", and appends them through
     * showMoreComments.
     */
    public void loadComments(String page, String dynam_id) {
        Map<String, String> mparam = new HashMap<>();
        mparam.put("data_id", dynam_id);
        mparam.put("type", "3");
        mparam.put("p", page);
        RequestUtils.request(view.getContext(), "User/Find/comment_list", mparam, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String code) {
                if (code.equals("1")) {
                    Gson gson = new Gson();
                    List<FindComment> lists = gson.fromJson(String.valueOf(data), new TypeToken<List<FindComment>>() {
                    }.getType());
                    view.showMoreComments(lists);
                }
                return false;
            }
        });

    }

    /**
     * All five arguments are passed straight to the service.
     */
    public void sendComment(String type, String dynam_id, String k, String p, String at) {
        requestNormalData(NetEngine.getService().sendFindCommentTo(type, dynam_id, k, p, at), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                int status = res.getStatus();
                String msg = res.getMsg();
                // On status 1 the new comment and the server message go to the view; any other
                // status only shows the message as a toast.
                if (status == 1) {
                    FindComment data = (FindComment) res.getData();
                    view.showCommentUpdate(msg, data);
                } else {
                    ToastUtils.show(view.getContext(), msg);
                }

                return false;
            }
        });
    }
}
