/*
 * Loads course details and sends like and collect requests for a TrainCourseDetailsView. Unlike
 * the column and lesson presenters, it takes the setLikes and setCollect type from the caller
 * instead of a fixed "5".
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.TrainCourseDetails;
import com.vallavel.lida.ui.mvp.view.TrainCourseDetailsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class TrainCourseDetailsPresenter extends BasePresenter<TrainCourseDetailsView> {

    //课程详情
    public void loadCourseInfo(String id) {
        requestPageNormalData(NetEngine.getService().getCourseInfo(id), (o, msg, status) -> {
            // The object is cast to TrainCourseDetails and shown; status is not checked.
            TrainCourseDetails resBean = (TrainCourseDetails) o;
            view.showDetails(resBean);
            return false;
        });
    }

    //点赞
    public void likeCourse(String type, String id) {
        requestNormalData(NetEngine.getService().setLikes(type, id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res resBean) {
                // Success is judged by isOk with the view's Context, and a successful like ends
                // with hideLoading.
                if (resBean.isOk(view.getContext())) {
                    ToastUtils.show(view.getContext(), resBean.getMsg());
                    view.hideLoading();
                }
                return false;
            }
        });
    }

    //收藏
    public void collectCourse(String type, String id) {
        requestNormalData(NetEngine.getService().setCollect(type, id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res resBean) {
                // A successful collect calls showLoading, the opposite callback to likeCourse.
                if (resBean.isOk(view.getContext())) {
                    ToastUtils.show(view.getContext(), resBean.getMsg());
                    view.showLoading();
                }
                return false;
            }
        });
    }
}
