/*
 * Paged presenter for an AdListView that loads advertisement content by type, deletes a dynamic
 * entry, and supplies page data through getData. loadAds and deleteDynamic each make one request
 * and update the view from the response. getData reads the view's getParams_2 value and requests
 * the current page from getFindRecipo.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.model.Ads;
import com.vallavel.lida.ui.mvp.view.AdListView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

/**
 * 广告
 */
public class AdsPresenter extends BasePageListPresenter<AdListView> {

    /**
     * The type is sent with the request and also echoed back to showAdList, so the view gets the
     * list together with the type it asked for.
     */
    public void loadAds(int type) {
        requestNormalData(NetEngine.getService().getAds(type), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Only a response with isOk true reaches the view; otherwise nothing is shown.
                if (res.isOk()){
                        Ads ads = (Ads) res.getData();
                        view.showAdList(ads.ad_content,type);
                }
                return false;
            }
        });
    }

    public void deleteDynamic(String dynamic_id) {
        requestNormalData(NetEngine.getService().getDynamDel(dynamic_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The server message is toasted for every response, but the view switches to its
                // empty state only when status is 1.
                ToastUtils.show(view.getContext(), res.getMsg());
                if (res.getStatus() == 1) {
                    view.showAdEmpty();
                }
                return false;
            }
        });
    }
    @Override
    public void getData() {
        // TextUtils.isEmpty is true for both null and "", so either case sends "" as the third
        // argument; the inherited page value selects the page.
        String p = (String) view.getParams_2();
        requestNormalListData(TextUtils.isEmpty(p) ? NetEngine.getService().getFindRecipo("2", page, "")
                : NetEngine.getService().getFindRecipo("2", page, p));
    }
}
