/*
 * Fetches the hot data types in one request and shows them as hot columns on the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.HotColumnView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

import java.util.ArrayList;

/* 热数据类型
 * */
public class HotDataPresenter extends BasePresenter<HotColumnView2> {

    public void loadHotData() {
        requestNormalData(NetEngine.getService().getHotData(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {


                // The data must be an ArrayList, or the cast throws; a null value passes through
                // as null.
                ArrayList mData=(ArrayList)data;

                view.showHotColumns(mData);
                return false;
            }
        });
    }


}
