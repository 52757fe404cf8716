/*
 * Backs a post detail screen with a paged comment list. It loads the post, posts comments and
 * deletes the post. getData pulls one page of comments per call. Paging comes from
 * BasePageListPresenter: its page field selects the page and requestPageListData feeds the list.
 * The post id for the comment query is read from the view's getParams_2.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.DynamDetials;
import com.vallavel.lida.ui.mvp.model.FindComment;
import com.vallavel.lida.ui.mvp.view.DynamicCommentView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import network.RequestCall2;

public class DynamDetailPresenter extends BasePageListPresenter<DynamicCommentView> {
    public void loadDynamDetails(String id) {
        RequestCall2 dynamAPI = NetEngine.getService().getFindDetials(id);
        requestNormalData(dynamAPI, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Only status 1 carries a DynamDetials.
                if (res.getStatus() == 1) {
                    DynamDetials dynamicDetail = (DynamDetials) res.getData();
                    view.showDynamicDetail(dynamicDetail);
                }
                return false;
            }
        });
    }

    public void addComment(String id, String token, String content, String type,
                           String reid, int position) {
        // position is not sent to the server. It is handed back to the view with the created
        // FindComment so the item can be placed at that index.
        RequestCall2 submitCommentV2API = NetEngine.getService().addCommentList(id, token, content, type, reid);
        requestNormalData(submitCommentV2API, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    FindComment item = (FindComment) res.getData();
                    ToastUtils.show(view.getContext(), "评论成功");
                    view.showCommentPosted(item,position);
                }
                return false;
            }
        });
    }

    public void deleteDynamic(String id) {
        RequestCall2 recomDeleteCall = NetEngine.getService().getDynamDel(id);
        requestNormalData(recomDeleteCall, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The server message is toasted whatever the status. Only status 1 makes the view
                // switch to its empty state.
                ToastUtils.show(view.getContext(), res.getMsg());
                if (res.getStatus() == 1) {
                    view.showCommentsEmpty();
                }

                return false;
            }
        });
    }

    @Override
    public void getData() {
        // The view must return the id as a String. Any other type makes this cast throw
        // ClassCastException.
        String id = (String) view.getParams_2();
        // The type is fixed at "5". This is the same value FindCommentPresenter sends when its
        // page type is "1".
        String type = "5";
        RequestCall2 findCommentAPI = NetEngine.getService().getFindComment(id, type, page);
        requestPageListData(findCommentAPI, true);
    }
}
