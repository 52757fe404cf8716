/*
 * Loads the hot-activity data for a HotActivityListView: loadHotActivity reads the response data
 * as HotActivity, turns off the view's loading indicator and shows the item.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.HotActivity;
import com.vallavel.lida.ui.mvp.view.HotActivityListView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class HotActivityPresenter extends BasePresenter<HotActivityListView> {

    /**
     * 热门活动
     */
    public void loadHotActivity() {
        requestNormalData(NetEngine.getService().getActivity(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The cast runs before showHotLoading(false), so a payload of another type throws
                // and the loading indicator stays on.
                HotActivity activity = (HotActivity) res.getData();
                view.showHotLoading(false);
                view.showHotItem(activity);
                return false;
            }
        });
    }
}
