/*
 * Fetches a course's details and its latest video and knowledge-point data, and sends purchase
 * requests by id through two different service calls. Each method passes a NetEngine service call
 * to the inherited requestNormalData. Its listener either casts the returned bean to the expected
 * model or relays the server message to TrainCourseView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.TrainCourseDetails;
import com.vallavel.lida.ui.mvp.model.TrainCourseNews;
import com.vallavel.lida.ui.mvp.view.TrainCourseView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

/**
 * 课程详情
 */
public class CourseDetailPresenter extends BasePresenter<TrainCourseView> {
    /***
     * 查询课程信息
     *
     *
     */
    public void loadCourseInfo(String id) {
        requestNormalData(NetEngine.getService().getCourseInfo(id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object bean, String msg, int code) {
                // The cast relies on getCourseInfo yielding a TrainCourseDetails bean, and any
                // other type throws ClassCastException.
                TrainCourseDetails details= (TrainCourseDetails) bean;
                view.showCourseDetails(details);
                return false;
            }
        });
    }


    public void buyCourse2(String id) {
        requestNormalData(NetEngine.getService().buyCourse(id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object bean, String msg, int code) {
                // The server message is both toasted and passed to showMessage, whatever the code
                // is.
                ToastUtils.show(view.getContext(), msg);
                view.showMessage(msg);
                return false;
            }
        });
    }

    public void buyTopicCourse(String id) {
        // Handling is the same as in buyCourse2, and only the service call differs.
        requestNormalData(NetEngine.getService().buyCourseZhuanTi(id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object bean, String msg, int code) {
                ToastUtils.show(view.getContext(), msg);
                view.showMessage(msg);
                return false;
            }
        });
    }

    /***
     * 查询最后的视频信息和知识点
     */
    public void loadLastNews(String CourseId) {
        requestNormalData(NetEngine.getService().getLastData(CourseId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object bean, String msg, int code) {
                // The bean must be a TrainCourseNews, or the cast throws.
                TrainCourseNews news= (TrainCourseNews) bean;
                view.showCourseNews(news);
                return false;
            }
        });
    }
}
