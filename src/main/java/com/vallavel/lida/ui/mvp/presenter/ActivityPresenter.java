/*
 * Fetches the activity data from the network service and hands it to a HotActivityView2.
 * loadActivity issues one request, and its callback first turns off the view's refresh indicator,
 * then casts the delivered object to HotActivity and shows it.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.HotActivity;
import com.vallavel.lida.ui.mvp.view.HotActivityView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

/**
 * 最新活动/热门活动
 */
public class ActivityPresenter extends BasePresenter<HotActivityView2> {

    /**
     * 加载活动
     */
    public void loadActivity() {
        requestNormalData(NetEngine.getService().getActivity(),new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object alias, String msg, int explain) {
                // The indicator is cleared before the cast, so it is switched off even when the
                // cast below throws.
                view.showHotRefreshing(false);
                HotActivity hotActivity = (HotActivity) alias;
                view.showHotActivity(hotActivity);
                return false;
            }
        });
    }


}
