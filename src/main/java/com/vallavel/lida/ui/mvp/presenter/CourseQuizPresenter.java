/*
 * Loads one quiz and pages through its answers for a CourseQuizView, using the page field
 * inherited from BasePageListPresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.CourseQuizInfo;
import com.vallavel.lida.ui.mvp.view.CourseQuizView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

public class CourseQuizPresenter extends BasePageListPresenter<CourseQuizView> {


    public void loadCourseQuizInfo(String qid) {
        requestNormalData(NetEngine.getService().getCourseQuizInfo(qid), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                // The data object is cast to CourseQuizInfo and handed to showQuiz as received.
                CourseQuizInfo courseQuizInfo = (CourseQuizInfo) o;
                view.showQuiz(courseQuizInfo);
                return false;
            }
        });
    }

    @Override
    public void getData() {
        // The request params must be a String; they are sent with the current page to
        // getCourseQuizAnswer.
        String userInfo = (String) view.getRequestParams();
        requestNormalListData(NetEngine.getService().getCourseQuizAnswer(userInfo, page));
    }
}
