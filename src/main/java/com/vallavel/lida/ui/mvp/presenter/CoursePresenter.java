/*
 * Loads the course topic list and the banner ads for a user, each through its own request, and
 * passes each result to its own view method.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.ui.mvp.model.AdListDataEntityNew;
import com.vallavel.lida.ui.mvp.view.AdCourseView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

/*课程*/
public class CoursePresenter extends BasePresenter<AdCourseView> {

    public void loadCourseZhuanti(String userId) {
        // Always asks for page "1"; the user id fills the second argument.
        requestNormalData(NetEngine.getService().courseZhuanti("1",userId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ArrayList courseCategories = (ArrayList) res.getData();
                view.showCourseTopics(courseCategories);

                return false;
            }
        });
    }

    public void loadBanner(String userId) {
        requestNormalData(NetEngine.getService().getBanner(userId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Logs the server message, then casts the data to AdListDataEntityNew without
                // checking isOk first.
                Log.e("aa",res.getMsg());
                AdListDataEntityNew adListDataEntityNew= (AdListDataEntityNew) res.getData();
                view.showAdList(adListDataEntityNew);


                return false;
            }
        });
    }



}
