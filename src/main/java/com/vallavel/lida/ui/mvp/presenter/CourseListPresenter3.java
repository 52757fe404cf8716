/*
 * Loads a page of courses for the id from getRequestParams and reloads ads with every page,
 * passing the ad list to AdListView3.showAds.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.Ads;
import com.vallavel.lida.ui.mvp.view.AdListView3;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

/**
 *  课程
 */
public class CourseListPresenter3 extends BasePageListPresenter<AdListView3> {
    @Override
    public void getData() {
        String id= (String) view.getRequestParams();
        // page is the inherited counter, and the request parameter must be a String or the cast
        // above throws.
        requestNormalListData(NetEngine.getService().getCourse(page, id));
        loadAds();
    }
    private void loadAds() {
        requestNormalData(NetEngine.getService().getAds(10), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                AdListView3 adBannerView=view;
                ArrayList<Ad> banner=null;
                if (res.isOk()) {
                    banner=((Ads) res.getData()).ad_content;
                }
                // null is passed to showAds when the ads response is not ok.
                adBannerView.showAds(banner);
                return false;
            }
        });
    }

}
