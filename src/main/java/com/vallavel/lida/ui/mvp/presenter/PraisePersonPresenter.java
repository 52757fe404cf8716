/*
 * Pages a list of people. With no user id in the view's params it loads the friend list, otherwise
 * the likes list for that user. Both branches pass a listener that only returns false, so list
 * handling is left to requestPageListData in the base class.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.model.PraisePerson;
import com.vallavel.lida.ui.mvp.view.MarkerView2;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;
import com.utils.RES;

import network.RequestCall2;

import java.util.ArrayList;

public class PraisePersonPresenter extends BasePageListPresenter<MarkerView2> {

    /**
     * Loads the friend list for the current page through requestNormalListData, outside the
     * getData path.
     */
    public void loadAttentionList() {

        requestNormalListData(NetEngine.getService().getFriend(page));
    }

    @Override
    public void getData() {

        String userId = (String) view.getParams_2();
        RequestCall2<RES<ArrayList<PraisePerson>>> requestCall2;
        OnAcceptResListener onAcceptResListener;

        // A null id and an empty id both pick the friend list, since TextUtils.isEmpty treats them
        // alike.
        if (TextUtils.isEmpty(userId)) {
            requestCall2 = NetEngine.getService().getFriend(page);
            onAcceptResListener = new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res t) {

                    return false;
                }
            };
        } else {
            requestCall2 = NetEngine.getService().getConditionLikes(userId, page);
            onAcceptResListener = new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res t) {

                    return false;
                }
            };
        }
        requestPageListData(requestCall2, onAcceptResListener);
    }
}
