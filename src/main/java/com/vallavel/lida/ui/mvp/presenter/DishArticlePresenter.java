/*
 * Drives an article screen. It loads an article, posts comments to it, likes it and reports a
 * share. Each request is built from NetEngine's service and run through BasePresenter's request
 * helpers. Success handlers cast the payload to the model type and pass it to DishArticleView.
 * relayToView lets other code push a failure to the same view without a request. Every callback
 * uses the inherited view field directly, so a view is expected to be attached when responses
 * arrive.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.ui.mvp.model.DishArticleEntity;
import com.vallavel.lida.ui.mvp.view.DishArticleView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import network.RequestCall2;

public class DishArticlePresenter extends BasePresenter<DishArticleView> {
    public void loadArticle(String articleId) {
        Log.e("77","----"+articleId);
        RequestCall2 articleAPI = NetEngine.getService().getDishArticleCollect(articleId);
        // requestPageNormalData takes a three-argument listener (data, tag, position). Only data
        // is used here, cast to DishArticleEntity.
        requestPageNormalData(articleAPI, (data, tag, position) -> {
            DishArticleEntity item=(DishArticleEntity)data;
            view.showArticle(item);
            return false;
        });
    }

    /**
     * Forwards an error message and reason to the view's failure display; no request is made.
     */
    public void relayToView(String errorMessage, String reason) {
            view.showArticleFailure(errorMessage, reason);
    }

    public void addArticleComment2(String id, String token, String content, String type,
                                   String reid, String title) {
        RequestCall2 articleAPI=NetEngine.getService().addArticleComment(id, token, content, type,
                reid);
        requestNormalData(articleAPI, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {

                // Only status 1 counts as a posted comment. Its payload is cast to
                // CommentListBean, a fixed toast is shown and the view inserts the item. Any other
                // status is dropped without feedback.
                if (res.getStatus() == 1) {
                    DishArticleEntity.CommentListBean item = (DishArticleEntity.CommentListBean) res.getData();
                    ToastUtils.show(view.getContext(), "评论成功");
                    view.showArticleComment(item);
                }
                return false;
            }
        });
    }
    public void likeArticle(String token, String id) {
        RequestCall2 likeAPI = NetEngine.getService().setRecipoLike(token, id);
        requestNormalData(likeAPI, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {

                String msg = res.getMsg();
                // The server message reaches the user either way: on status 1 through the view,
                // otherwise as a toast.
                if (res.getStatus() == 1) {
                    view.showArticleMessage( msg);

                }else {
                    ToastUtils.show(view.getContext(),msg);
                }
                return false;
            }
        });
    }

    public void shareArticle(String articleId, String userId) {

        RequestCall2 articleAPI=NetEngine.getService().getShare( articleId,userId);
        requestNormalData(articleAPI, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                int status = res.getStatus();
                String msg = res.getMsg();
                // A successful share report only switches the view to its empty state; the payload
                // is not read.
                if (res.getStatus() == 1) {
                    view.showArticleEmpty();
                }

                return false;
            }
        });
    }
}
