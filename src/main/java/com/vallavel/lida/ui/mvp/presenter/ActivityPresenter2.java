/*
 * Presenter for HotActivityView3 that loads an activity banner through a one-off request and the
 * activity list through the paged-list machinery of BasePageListPresenter, which supplies the page
 * counter and the view field.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.HotActivityView3;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.List;

public class ActivityPresenter2 extends BasePageListPresenter<HotActivityView3> {


    /**
     * 活动banner
     */
    public void loadActivityBanner() {
        requestNormalData(NetEngine.getService().getNewActivityBanner(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The data is cast to a raw List and handed to the view without checking the
                // response status.
                List body = (List) res.getData();
                view.showHotActivities(body);
                return false;
            }
        });
    }

    /**
     * 活动列表
     */
    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getNewActivity(page), true);
    }
}
