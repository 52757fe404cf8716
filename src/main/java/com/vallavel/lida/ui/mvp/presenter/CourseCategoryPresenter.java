/*
 * Fetches the course categories once and shows them on the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.CourseCatView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

/*课程分类*/
public class CourseCategoryPresenter extends BasePresenter<CourseCatView> {

    public void loadCourseCategory() {
        requestNormalData(NetEngine.getService().courseCat(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The data is taken from Res without checking isOk and cast to ArrayList. A null
                // data value reaches showCourseCats as null.
                ArrayList courseCategories = (ArrayList) res.getData();
                view.showCourseCats(courseCategories);
                return false;
            }
        });
    }

}
