/*
 * Backs a FindPatDetailView for one post, covering details, likes, comments, deletion and sharing.
 * Most methods make one request through NetEngine's service and act on the response status, where
 * 1 leads to a view update; setRecipoLike2 and the two comment senders toast the server message
 * otherwise. The two comment-list loaders instead post a form map to "User/Find/comment_list"
 * through RequestUtils and parse the returned JSON with Gson into FindComment lists. loadComments
 * passes the list to appendPatComments, while loadCommentsByType passes it to showPatComments.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.ui.mvp.model.FindComment;
import com.vallavel.lida.ui.mvp.model.FindPatDetials;
import com.vallavel.lida.ui.mvp.view.FindPatDetailView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.utils.RequestUtils;
import com.utils.NetEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindPresenter3 extends BasePresenter<FindPatDetailView> {
    public void loadFindDetails(String id) {
        // The status is not checked: the data is cast to FindPatDetials and shown, so a null
        // payload reaches the view as null.
        requestNormalData(NetEngine.getService().getFindPatDetials(id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                FindPatDetials patDetials = (FindPatDetials) res.getData();
                view.showPatDetail(patDetials);
                return false;
            }
        });
    }

    /**
     * 点赞/评论点赞
     *
     * @param dynamic_id
     * @param type
     */
    public void setRecipoLike2(String dynamic_id, String type) {
        requestNormalData(NetEngine.getService().setRecipoLike(dynamic_id, type), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // On status 1 the message goes to the view through showPatMessage; otherwise it is
                // only toasted.
                String msg = res.getMsg();
                if (res.getStatus() == 1) {
                    view.showPatMessage(msg);
                } else {
                    ToastUtils.show(view.getContext(), msg);
                }
                return false;
            }
        });
    }

    /**
     * 评论列表
     *
     * @param dynamic_id
     * @param type
     * @param page
     */
    public void loadComments(String dynamic_id, String type, String page) {
        // Builds the form fields data_id, type and p; page is sent as given and is not advanced
        // here.
        Map<String, String> map = new HashMap<>();
        map.put("data_id", dynamic_id);
        map.put("type", type);
        map.put("p", page);
        RequestUtils.request(view.getContext(), "User/Find/comment_list", map, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object alias, String msg, String explain) {
                // explain is a string status: "-1" is dropped silently, "1" parses alias into
                // comments, and any other value toasts msg. A null explain throws at this check.
                if (!explain.equals("-1")) {
                    if (explain.equals("1")) {
                        Gson gson = new Gson();
                        // String.valueOf turns alias into its text before parsing. The anonymous
                        // TypeToken subclass keeps the List<FindComment> element type, which
                        // erasure would otherwise drop.
                        List<FindComment> comments = gson.fromJson(String.valueOf(alias), new TypeToken<List<FindComment>>() {
                        }.getType());
                        view.appendPatComments(comments);
                    } else {
                        ToastUtils.show(view.getContext(), msg);
                    }
                }
                return false;
            }
        });
    }


    public void sendComment(String data_id, String comment_type, String commentInfo, String parent_id, String to_comment_id) {
        // Sends the same request as sendCommentTo; on status 1 the returned FindComment and
        // message go to showPatCommentAdded.
        requestNormalData(NetEngine.getService().sendFindCommentTo(data_id, comment_type, commentInfo, parent_id, to_comment_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                int status = res.getStatus();
                String msg = res.getMsg();
                if (status == 1) {
                    FindComment comment = (FindComment) res.getData();
                    view.showPatCommentAdded(msg, comment);
                } else {
                    ToastUtils.show(view.getContext(), msg);
                }
                return false;
            }
        });
    }

    public void deleteDynamic(String dynamic_id) {
        requestNormalData(NetEngine.getService().getDynamDel(dynamic_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Deletion is reported only on status 1, by toasting the message and then calling
                // showPatError; other statuses show nothing.
                if (res.getStatus() == 1) {
                    ToastUtils.show(view.getContext(), res.getMsg());
                    view.showPatError();
                }
                return false;
            }
        });
    }

    public void shareDynamic(String dynamic_id, String type) {
        requestNormalData(NetEngine.getService().getShare(dynamic_id, type), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                int status = res.getStatus();
                String msg = res.getMsg();
                // Only a status of 1 reaches the view, through showPatEmpty; other responses are
                // dropped without a message.
                if (res.getStatus() == 1) {
                    view.showPatEmpty();
                }
                return false;
            }
        });
    }

    public void sendCommentTo(String data_id, String comment_type, String commentInfo, String parent_id, String to_comment_id) {
        // Identical request to sendComment; the success path calls showPatCommentReply instead of
        // showPatCommentAdded.
        requestNormalData(NetEngine.getService().sendFindCommentTo(data_id, comment_type, commentInfo, parent_id, to_comment_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                int status = res.getStatus();
                String msg = res.getMsg();
                if (status == 1) {
                    FindComment comment = (FindComment) res.getData();
                    view.showPatCommentReply(msg, comment);
                } else {
                    ToastUtils.show(view.getContext(), msg);
                }
                return false;
            }
        });
    }

    /**
     * 评论列表
     *
     * @param dynamic_id
     * @param page
     */
    public void loadCommentsByType(String page, String dynamic_id) {
        // Same form as loadComments, but type is always "3" and the parameters arrive in the order
        // page first, then dynamic_id.
        Map<String, String> map = new HashMap<>();
        map.put("data_id", dynamic_id);
        map.put("type", "3");
        map.put("p", page);
        RequestUtils.request(view.getContext(), "User/Find/comment_list", map, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object alias, String msg, String explain) {
                // Same status handling as loadComments, except the parsed comments go to
                // showPatComments.
                if (!explain.equals("-1")) {
                    if (explain.equals("1")) {
                        Gson gson = new Gson();
                        List<FindComment> comments = gson.fromJson(String.valueOf(alias), new TypeToken<List<FindComment>>() {
                        }.getType());
                        view.showPatComments(comments);
                    } else {
                        ToastUtils.show(view.getContext(), msg);
                    }
                }
                return false;
            }
        });
    }

}
