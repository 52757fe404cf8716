/*
 * Loads one lesson's details and sends like and collect requests for a TrainColumArticleView. Like
 * and collect judge success with the isOk overload that takes the view's Context, and only then
 * toast and call hideLoading.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.TrainColumArticleDetails;
import com.vallavel.lida.ui.mvp.view.TrainColumArticleView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class TrainColumArticlePresenter extends BasePresenter<TrainColumArticleView> {

    //课时详情
    public void loadLessonInfo(String id) {
        // The lambda implements the data listener; status is unused, and o is cast to
        // TrainColumArticleDetails.
        requestPageNormalData(NetEngine.getService().getLessonsInfo(id), (o, msg, status) -> {
            TrainColumArticleDetails articleInfo = (TrainColumArticleDetails) o;
            view.showArticle(articleInfo);
            return false;
        });
    }

    public void likeLesson(String id) {
        // The type argument is fixed at "5", the same value the column presenters pass.
        requestNormalData(NetEngine.getService().setLikes("5", id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res resBean) {
                // When isOk(Context) is false, nothing is toasted and the view gets no call.
                if (resBean.isOk(view.getContext())) {
                    ToastUtils.show(view.getContext(), resBean.getMsg());
                    view.hideLoading();
                }
                return false;
            }
        });
    }

    public void collectLesson(String id) {
        requestNormalData(NetEngine.getService().setCollect("5", id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res resBean) {
                // Same success test as likeLesson, and it ends in the same hideLoading callback.
                if (resBean.isOk(view.getContext())) {
                    ToastUtils.show(view.getContext(), resBean.getMsg());
                    view.hideLoading();
                }
                return false;
            }
        });
    }
}
