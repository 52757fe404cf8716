/*
 * Drives a comment screen for either an article or a lesson, chosen by a model value where "3"
 * selects the article endpoints and anything else the lesson endpoints. getData reads an id and
 * that model from the view's parameter array and requests one page of comments, and postComment
 * picks its post endpoint the same way. Most other methods send one request and, on status 1, push
 * the result or message to the view. Likes, collects and lesson details are separate endpoints
 * that share only the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ArticleAndCommentDetial;
import com.vallavel.lida.ui.mvp.model.TrainColumArticleDetails;
import com.vallavel.lida.ui.mvp.view.ArticleCommentView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;
import com.utils.RES;

import rx.Observable;

import java.util.ArrayList;

public class CommentPresenter extends BasePageListPresenter<ArticleCommentView> {
    /**
     * Only a response with status 1 is shown, and its data is cast to TrainColumArticleDetails, so
     * the service must return that type; other statuses produce no view call.
     */
    public void loadLessonInfo(String id) {
        requestNormalData(NetEngine.getService().getLessonsInfo(id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    TrainColumArticleDetails detials = ((TrainColumArticleDetails) res.getData());

                    view.showArticle(detials);
                }
                return false;
            }
        });
    }

    /**
     * The server message is toasted on every response; showMessage is called as well only when
     * status is 1.
     */
    public void toggleLike(String lessonId, String model) {
        requestNormalData(NetEngine.getService().setLikes(lessonId, model), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.toast(res.getMsg());
                if (res.getStatus() == 1) view.showMessage(res.getMsg());
                return false;
            }
        });
    }

    public void postComment(String model, String targetId, String content, String replyId, String replyUserId) {
        // Both branches handle success alike, calling showArticleComment with the new comment and
        // the response's points; only the endpoint differs. model must not be null, since equals
        // is called on it.
        Observable<RES<ArticleAndCommentDetial>> call = null;
        OnAcceptResListener listner = null;
        if (model.equals("3")) {
            call = NetEngine.getService().postArticleComment(targetId, content, replyId, replyUserId);
            listner = new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    if (res.getStatus() == 1) {
                        ArticleAndCommentDetial item = ((ArticleAndCommentDetial) res.getData());
                        view.showArticleComment(item,res.getPoint());
                    }
                    return false;
                }
            };
        } else {
            call = NetEngine.getService().postLessonComment(targetId, content, replyId, replyUserId);
            listner = new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    if (res.getStatus() == 1) {
                        ArticleAndCommentDetial item = ((ArticleAndCommentDetial) res.getData());
                        view.showArticleComment(item,res.getPoint());
                    }
                    return false;
                }
            };
        }
        requestNormalData(call, listner);
    }

    /**
     * Same pattern as toggleLike, against the article like endpoint: the message is always
     * toasted, and showMessage runs only on status 1.
     */
    public void likeArticle(String threeInformationId) {
        requestNormalData(NetEngine.getService().getArticleLike(threeInformationId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.toast(res.getMsg());
                if (res.getStatus() == 1) {
                    view.showMessage(res.getMsg());
                }
                return false;
            }
        });
    }

    /**
     * Toasts the message and, on status 1, also reports it through showStatus.
     */
    public void setCollect2(String id,String opt) {
        requestNormalData(NetEngine.getService().setCollect(id,opt),new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.toast(res.getMsg());
                if(res.getStatus()==1) view.showStatus(res.getMsg());
                return false;
            }
        });
    }
    /**
     * Unlike setCollect2, showStatus is called whatever the status, and the toast goes through
     * ToastUtils with the view's context.
     */
    public void collectArticle(String threeInformationId) {
        requestNormalData(NetEngine.getService().getArticleCollect(threeInformationId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ToastUtils.show(view.getContext(), res.getMsg());
                view.showStatus(res.getMsg());
                return false;
            }
        });
    }


    @Override
    public void getData() {
        if (view == null) return;
        // getParams_2 must return a String array of at least two items, [0] the target id and [1]
        // the model; for example {"42", "3"} loads the current page of comments on article 42.
        String params[] = (String[]) view.getParams_2();
        String id = params[0];
        Observable<RES<ArrayList<ArticleAndCommentDetial>>> call = null;
        OnAcceptDataListener listener = null;
        // The listener only calls showError; the comment list itself is requested through
        // requestNormalListData with the base class's current page.
        if (params[1].equals("3")) {
            call = NetEngine.getService().getArticleComment(id,page);
            listener = new OnAcceptDataListener() {
                @Override
                public boolean onAcceptData(Object object, String msg, int code) {
                    view.showError();
                    return false;
                }
            };
        } else {
            call = NetEngine.getService().getLessonsComment(id,  page);
            listener = new OnAcceptDataListener() {
                @Override
                public boolean onAcceptData(Object object, String msg, int code) {
                    view.showError();
                    return false;
                }
            };
        }

        requestNormalListData(call, listener, true);
    }
}
