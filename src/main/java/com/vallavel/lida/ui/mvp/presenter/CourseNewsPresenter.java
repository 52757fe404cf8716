/*
 * Loads the latest video and knowledge-point data for a course and reports the playback position
 * back to the server.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.TrainCourseNews;
import com.vallavel.lida.ui.mvp.view.TrainCourseNewsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

/**
 * 课程详情
 */
public class CourseNewsPresenter extends BasePresenter<TrainCourseNewsView> {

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

    /**
     * 保存当前播放时间
     */
    public void savePlayerInfo(String id,String course_time, int nu) {
        // No listener is passed, so any response is left to the inherited default handling, and
        // all three arguments go to the service unchanged.
        requestNormalData(NetEngine.getService().putPlayerInfo(id,course_time, nu));
    }
}
