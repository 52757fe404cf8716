/*
 * Loads the full country list in one request and hands it to the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ChooseCountryView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

import java.util.ArrayList;

/* 获取国别
 * */
public class CountryPresenter extends BasePageListPresenter<ChooseCountryView> {

    @Override
    public void getData() {
        // getData ignores page here even though the class extends the page-list presenter, so the
        // whole list comes back in one call. The data must be an ArrayList.
        requestNormalListData(NetEngine.getService().getCountry(),new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                ArrayList list= (ArrayList) data;
                view.showCountries(list);
                return false;
            }
        });
    }



}
