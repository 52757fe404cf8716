/*
 * Fetches ad keywords and ad content through NetEngine's service and pushes each result to an
 * AdListView2. Both methods hand the call to BasePresenter.requestNormalData with a listener that
 * updates the view only on a successful response, so a failed status leaves the view unchanged.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Ads;
import com.vallavel.lida.ui.mvp.view.AdListView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

public class AdPresenter extends BasePresenter<AdListView2> {

    public void loadKeyWords() {
        requestNormalData(NetEngine.getService().getKeyWords()
                , new OnAcceptResListener<ArrayList<String>>() {
                    @Override
                    public boolean onResAccept(Res<ArrayList<String>> res) {
                        // Success here means status 1; any other status sends nothing to the view.
                        if (res.getStatus() == 1) {
                            ArrayList<String> adKeyWords = res.getData();
                            view.showAdStrings(adKeyWords);
                        }
                        return false;
                    }
                });
    }

    public void loadAds(int ad_id) {
        requestNormalData(NetEngine.getService().getAds(ad_id)
                , new OnAcceptResListener<Ads>() {
                    @Override
                    public boolean onResAccept(Res<Ads> res) {
                        // Unlike loadKeyWords, success is judged by isOk() rather than by
                        // comparing the status.
                        if (res.isOk()) {
                            Ads ad = res.getData();
                            view.showAdList(ad.ad_content, ad.is_scroll, ad.num_tm);
                        }
                        return false;
                    }
                });
    }

}
