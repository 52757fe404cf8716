/*
 * Drives a recipe detail screen through a RecipoView: loading the recipe, liking, commenting,
 * forwarding, deleting and showing counts. Every request goes through requestNormalData with an
 * OnAcceptResListener, and the view is told only when the Res status equals 1. Any other status
 * produces no toast and no view call. displayPair sends nothing and just forwards two strings to
 * the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.model.RecipoInfo;
import com.vallavel.lida.ui.mvp.view.RecipoView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class RecipoInfoPresenter extends BasePresenter<RecipoView> {

    //配方详情
    public void loadRecipo(String fid) {
        // A null or empty fid returns before any request, so the view gets no callback at all.
        if(TextUtils.isEmpty(fid)){
            return ;
        }
        requestNormalData(NetEngine.getService().getRecipoInfo(fid), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res resBean) {
                if(resBean.getStatus() == 1){
                    // The data is cast to RecipoInfo only on status 1.
                    RecipoInfo recipoInfo = (RecipoInfo) resBean.getData();
                    view.showRecipo(recipoInfo);
                }
                return false;
            }
        });
    }

    //配方点赞
    public void addLike(String fid, String userString) {
        requestNormalData(NetEngine.getService().addFindLikes(fid, userString), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res resBean) {
                if (resBean.getStatus() == 1) {
                    // On status 1 the server message is toasted before showLoading; on any other
                    // status neither happens.
                    ToastUtils.show(view.getContext(), resBean.getMsg());
                    view.showLoading();
                }
                return false;
            }
        });
    }

    //回复
    public void addComment(String fid, String userString, String id, String content, String toUserId, String type) {
        // type is not sent with the request. The callback captures it, and it only chooses which
        // view method receives the returned comment.
        requestNormalData(NetEngine.getService().addFindComment(fid, userString, id, content, toUserId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res resBean) {
                if (resBean.getStatus() == 1) {
                    RecipoInfo.CommentListBean commentListBean = (RecipoInfo.CommentListBean) resBean.getData();
                    ToastUtils.show(view.getContext(), "评论成功");
                    // type "0" passes the comment to showComment and "1" passes it to
                    // removeComment. Any other value, for example "2", still toasts success but
                    // calls neither.
                    if (type.equals("0")) {
                        view.showComment(commentListBean);
                    }else if(type.equals("1")){
                        view.removeComment(commentListBean);
                    }
                }

                return false;
            }
        });
    }

    //配方转发
    public void forwardRecipo(String fid) {
        // "1" is a fixed second argument to getFindZhuanFa, passed as is.
        requestNormalData(NetEngine.getService().getFindZhuanFa(fid, "1"), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res resBean) {
                if (resBean.getStatus() == 1) {
                    ToastUtils.show(view.getContext(), resBean.getMsg());
                    // showError is reached only on status 1, after the message toast.
                    view.showError();
                }
                return false;
            }
        });
    }

    public void displayPair(String like, String forward_count) {
        // No request is made; both values go to showResult unchanged.
        view.showResult(like,forward_count);
    }

    public void deleteRecipo(String fid) {
        requestNormalData(NetEngine.getService().getRecipoDel(fid), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res resBean) {
                if (resBean.getStatus() == 1) {
                    ToastUtils.show(view.getContext(), resBean.getMsg());
                    // A successful delete toasts the message and ends with hideLoading.
                    view.hideLoading();
                }
                return false;
            }
        });
    }
}
