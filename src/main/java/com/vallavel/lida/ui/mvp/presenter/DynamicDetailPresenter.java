/*
 * Backs a DynamicDetailView: it loads one dynamic entry's details, forwards comment requests
 * straight to the view, and posts replies. loadDynamicDetails and sendReply each make one request
 * and act only when the response status is 1, while showComment makes no request. The type
 * argument of sendReply is captured by the callback and decides which view method receives the
 * returned comment.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.DynamDetials;
import com.vallavel.lida.ui.mvp.view.DynamicDetailView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class DynamicDetailPresenter extends BasePresenter<DynamicDetailView> {

    /**
     * 动态详情
     * @param dynamic_id
     */
    public void loadDynamicDetails(String dynamic_id) {
        requestNormalData(NetEngine.getService().getFindDetials(dynamic_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Any status other than 1 leaves the view untouched, and no message is shown.
                if (res.getStatus() == 1) {
                    DynamDetials dynamDetials = (DynamDetials) res.getData();
                    view.showDynamicBody(dynamDetials);
                }
                return false;
            }
        });
    }


    /**
     * Passes both arguments unchanged to showDynamicFailure; no network call is made.
     */
    public void showComment(String dynamic_id, String type) {
        view.showDynamicFailure(dynamic_id, type);
    }

    /**
     * 评论
     * @param find_id
     * @param data_id
     * @param content
     * @param parent_id
     * @param to_comment_id
     * @param type
     */
    public void sendReply(String find_id, String data_id, String content, String parent_id, String to_comment_id, String type) {
        // type is not sent to the service; it is used only inside the callback below.
        requestNormalData(NetEngine.getService().sendFindComment(find_id, data_id, content, parent_id, to_comment_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    DynamDetials.CommentListBean comment = (DynamDetials.CommentListBean) res.getData();
                    ToastUtils.show(view.getContext(), "评论成功");
                    // Type "0" hands the returned comment to showDynamicComment and "1" hands it
                    // to removeDynamicComment. Any other value still shows the toast but calls
                    // neither, and a null type throws here.
                    if (type.equals("0")) {
                        view.showDynamicComment(comment);
                    } else if (type.equals("1")) {
                        view.removeDynamicComment(comment);
                    }
                }
                return false;
            }
        });
    }

}
