/*
 * Loads a page of course topics for an id the view supplies and tells the view whether more pages
 * remain.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.ui.mvp.view.EmptyStateView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

/* 课程主题列表*
 * */
public class CourseListPresenter extends BasePageListPresenter<EmptyStateView> {

    @Override
    public void getData() {
        Object obj = view.getParams_2();
        String zhuantiid= (String) obj;
        requestNormalData(NetEngine.getService().courseZhuanti(page+"",zhuantiid), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                Log.e("a","ref");
                int total = res.getCount();
                // Assumes ten items per page. On page 2 with a total of 25, 20 < 25, so true says
                // more remain. On page 3, 30 >= 25, so false marks the last page.
                if (page * 10 >= total) {
                    view.bindData(res.getData(), false);
                } else {
                    view.bindData(res.getData(), true);
                }
                return false;
            }
        });
    }
}
