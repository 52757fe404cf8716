/*
 * Paged health-knowledge list for an AdView that also reloads an ad banner. Each getData call
 * first requests ads with type 9, then the current page of getHealth with "7".
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Ads;
import com.vallavel.lida.ui.mvp.view.AdView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

/**
 * 健康知识列表
 */
public class HealthPresenter extends BasePageListPresenter<AdView> {
    /**
     * 加载广告
     */
    private void loadAdvertisements() {
        requestNormalData(NetEngine.getService().getAds(9),new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // A response with isOk false passes null to showAds instead of ad_content.
                view.showAds(res.isOk() ? ((Ads)res.getData()).ad_content : null);
                return false;
            }
        });
    }

    @Override
    public void getData() {
        // The ad request is repeated on every page load, including later pages.
        loadAdvertisements();
        requestNormalListData(NetEngine.getService().getHealth("7",page));
    }
}
