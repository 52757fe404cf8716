/*
 * Loads one page of courses for the id the view supplies, and fetches banner ads with every load.
 * The course list goes through the inherited paged-list handling with the inherited page counter,
 * while the ads callback hands its list straight to AdBannerView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.AdBannerView;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.Ads;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

/**
 *  课程
 */
public class CourseAdPresenter extends BasePageListPresenter<AdBannerView> {
    @Override
    public void getData() {
        //请求网络数据
        String id=(String) view.getParams_2();
        // Each getData call fires both requests, so a refresh or a next page also reloads the
        // banners.
        requestNormalListData(NetEngine.getService().getCourse(page,id));
        loadAds();
    }
    /**
     * 广告
     */
    private void loadAds() {
        requestNormalData(NetEngine.getService().getAds(10), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                AdBannerView adBannerView=view;
                ArrayList<Ad> banner=null;
                if (res.isOk()) {
                    banner=((Ads) res.getData()).ad_content;
                }
                // banner stays null when the response is not ok, so showBanners must accept null.
                adBannerView.showBanners(banner);
                return false;
            }
        });
    }

}
