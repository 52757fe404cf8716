/*
 * Requests a KuFu entity and advertisements for a ManageKuFuView. Each request shows its data only
 * when the reply counts as successful: status 1 for KuFu, isOk for ads. Other replies are dropped
 * without telling the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Ads;
import com.vallavel.lida.ui.mvp.model.ManageKuFuEntity;
import com.vallavel.lida.ui.mvp.view.ManageKuFuView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class SearchAllDataPresenter extends BasePresenter<ManageKuFuView> {

    public void requestKuFu(){
        String params = "1000";
        // The parameter is the fixed "1000" on every call.
        requestNormalData(NetEngine.getService().setKuFu(params), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus()==1){
                    ManageKuFuEntity entity = (ManageKuFuEntity) res.getData();
                    view.showKuFu(entity);
                }
                return false;
            }
        });
    }


    public void requestAds(int adType){
        requestNormalData(NetEngine.getService().getAds(adType), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.isOk()){
                    Ads ads = (Ads) res.getData();
                    // ad_content, is_scroll and num_tm are read directly from the Ads object, so
                    // isOk must come with non-null data or this line throws.
                    view.showKuFuAds(ads.ad_content,ads.is_scroll,ads.num_tm);
                }
                return false;
            }
        });
    }
}
