/*
 * Feeds the home screen's ArticleAdView from three requests: the child classes of parent 11, up to
 * five ads, and the need-test categories shown at the top.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.Ads;
import com.vallavel.lida.ui.mvp.view.ArticleAdView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

public class HomePresenter extends BasePresenter<ArticleAdView> {
    /**
     * loadHome issues the category request and then calls loadAds, so one call fills both the
     * category list and the ads.
     */
    public void loadHome(){
        requestNormalData(NetEngine.getService().getClassChild(11), new OnAcceptDataListener() {

            @Override
            public boolean onAcceptData(Object data, String msg, int what) {
                view.showArticleCatList((ArrayList) data);
                return false;
            }
        });
        loadAds();
    }

    public void loadAds(){
        requestNormalData(NetEngine.getService().getAds(5), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // ads stays null when res.isOk() is false, and showArticleAds is still called, so
                // the view must accept a null list.
                ArrayList<Ad> ads = null;
                if (res.isOk()){
                    ads = ((Ads)res.getData()).ad_content;
                }
                view.showArticleAds(ads);
                return false;
            }
        });
    }
    public void loadNeedTest(){
        requestNormalData(NetEngine.getService().getNeedTest(), new OnAcceptDataListener() {

            @Override
            public boolean onAcceptData(Object data, String msg, int what) {
                // The data goes to showArticleCatsTop as a raw ArrayList, with no status check.
                view.showArticleCatsTop((ArrayList) data);
                return false;
            }
        });
    }
}
