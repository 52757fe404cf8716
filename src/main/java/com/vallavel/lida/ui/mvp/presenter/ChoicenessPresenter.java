/*
 * Loads the health feed and the ad content for one view, each through its own request. Each
 * callback turns off the view's refreshing indicator when it runs.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Ads;
import com.vallavel.lida.ui.mvp.model.Choiceness;
import com.vallavel.lida.ui.mvp.view.ChoicenessView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class ChoicenessPresenter extends BasePresenter<ChoicenessView> {

    public void loadHealth() {
        requestNormalData(NetEngine.getService().getHealth(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                // The data is cast to Choiceness, and refreshing is stopped only after the content
                // has been shown.
                Choiceness choiceness = (Choiceness) data;
                view.showChoiceness(choiceness);
                view.showRefreshing(false);
                return false;
            }
        });
    }

    public void loadAds() {
        // Requests ads with argument 3. Refreshing is stopped before either branch, and a response
        // that is not ok passes null to showAds instead of ad content.
        requestNormalData(NetEngine.getService().getAds(3), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.showRefreshing(false);
                if (res.isOk()) {
                    view.showAds(((Ads) res.getData()).ad_content);
                } else {
                    view.showAds(null);
                }
                return false;
            }
        });
    }

}
