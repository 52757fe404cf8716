/*
 * Presenter for AdView2 that fetches advertisement content in a single request and pages through
 * an article list using the page counter of BasePageListPresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Ads;
import com.vallavel.lida.ui.mvp.view.AdView2;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class AdsPresenter2 extends BasePageListPresenter<AdView2> {


    /**
     * 获取广告
     */
    public void loadAds() {
        requestNormalData(NetEngine.getService().getAds(6), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // When the response is not OK the view is still called, with both arguments null,
                // so showAds must accept nulls.
                if (res.isOk()) {
                    view.showAds(((Ads) res.getData()).ad_content, ((Ads) res.getData()).is_scroll);
                } else {
                    view.showAds(null, null);
                }
                return false;
            }
        });
    }

    /**
     * 资讯列表
     */
    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getArticles("18",page), true);
    }

}
