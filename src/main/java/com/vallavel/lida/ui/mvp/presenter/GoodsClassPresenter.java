/*
 * Loads goods categories for a GoodsClassView: loadGoodsClass casts the result to a raw ArrayList
 * and passes it to showGoodsClasses. The paged getData is empty.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.GoodsClassView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

import java.util.ArrayList;

public class GoodsClassPresenter extends BasePageListPresenter<GoodsClassView> {

    /**
     * 商品分类
     */
    public void loadGoodsClass() {
        // The lambda implements the callback; its three parameters are the data, the message and
        // the code, and only the data is used.
        requestNormalData(NetEngine.getService().getGoodsclass(), (data, msg, code) -> {
            ArrayList goodsClassEntities = (ArrayList) data;
            view.showGoodsClasses(goodsClassEntities);
            return false;
        });
    }

    @Override
    public void getData() {

    }
}
