/*
 * Loads shop categories on demand and pages through goods filtered by a parameter the view
 * supplies; getData runs through the base paged-list flow with the inherited page counter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.ui.mvp.view.ShoppingClassView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ShopGoodsPresenter extends BasePageListPresenter<ShoppingClassView> {

    public void loadShopClass() {
        requestNormalData(NetEngine.getService().shopClass(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Logs the server message under tag "aa" at error level before passing the
                // category list to the view.
                Log.e("aa", res.getMsg());
                ArrayList datas = (ArrayList) res.getData();
                view.showShoppingClasses(datas);
                return false;
            }
        });
    }

    @Override
    public void getData() {
        // getParams_2 must return a String; it is sent as the second argument, and page is turned
        // into a string by page+"".
        String params = (String) view.getParams_2();
        requestNormalListData(NetEngine.getService().shopGoods(page+"",params,"",""), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Each page's payload is cast to a raw ArrayList and passed to bindData with a
                // constant true.
                ArrayList datas = (ArrayList) res.getData();
                view.bindData(datas,true);
                return false;
            }
        });
    }
}
