/*
 * Fetches share data for an order from one of two endpoints. On status 1 it passes the response's
 * message and url to the view as a pair; any other status leaves the view untouched.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TwoTextView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;

public class PlantSuccessPresenter extends BasePresenter<TwoTextView> {

    public void loadShareImage(String oid) {

        requestNormalData(NetEngine.getService().shareOrderImg(oid), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res response) {
                if (response.getStatus() == 1) {
                    // The message field carries the first value shown and geturl the second. Both
                    // load methods read the same two fields.
                    String urlName = response.getMsg();
                    String qrCodeInfo = response.geturl();
                    view.showPair(urlName, qrCodeInfo);
                }
                return false;
            }
        });
    }

    /**
     * Same flow as loadShareImage, but the request goes through shareOrderImgto.
     */
    public void loadShareImageTo(String oid) {

        requestNormalData(NetEngine.getService().shareOrderImgto(oid), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res response) {
                if (response.getStatus() == 1) {
                    String urlName = response.getMsg();
                    String qrCodeInfo = response.geturl();
                    view.showPair(urlName, qrCodeInfo);
                }
                return false;
            }
        });

    }
}
