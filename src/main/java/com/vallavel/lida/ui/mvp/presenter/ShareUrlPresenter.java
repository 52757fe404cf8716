/*
 * Creates a share URL for an id and type, and loads the brand list for the depot stored in
 * settings, handing each result to the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ShareUrl;
import com.vallavel.lida.ui.mvp.view.ShareView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ShareUrlPresenter extends BasePresenter<ShareView> {
    public void loadShareUrl(String id,String Type){
        // Passes Type first and id second, the reverse of this method's parameter order.
        requestNormalData(NetEngine.getService().getCreateShareUrl(Type,id), new OnAcceptResListener(){
            @Override
            public boolean onResAccept(Res res) {
                ShareUrl shareUrl= (ShareUrl)res.getData();
                view.showShareUrlInfo(shareUrl);
                return false;
            }
        });
    }
    public void loadBrand(){
        String depot;
        // A stored Depot of 1 maps to "1" and any other value to "6"; the second argument to
        // getBrand is fixed at "1".
        if (SpUtils.getInt("Depot") == 1) {
            depot="1";
        } else {
            depot="6";
        }
        requestNormalData(NetEngine.getService().getBrand(depot,"1"), new OnAcceptResListener(){
            @Override
            public boolean onResAccept(Res res) {
                // The raw ArrayList is passed on as is, with whatever element type the reply
                // holds.
                ArrayList infoList=(ArrayList) res.getData();
                view.showBrands(infoList);
                return false;
            }
        });
    }


}
