/*
 * Requests the chapters of one course topic page by page, with the topic id taken from the view's
 * request params.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ProgressView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

/*课程章节*
 * */
public class CourseChapterPresenter extends BasePageListPresenter<ProgressView> {

    @Override
    public void getData() {
        Object obj = view.getRequestParams();
        String theme_id =(String) obj;
        // The callback ignores the accepted data and only hides the view's progress indicator.
        requestNormalListData(NetEngine.getService().getCourseZhuanTiChapter(theme_id,page), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                view.hideProgress();
                return false;
            }
        });
    }
}
