/*
 * Loads one food item's details for a FoodDetailView: loadFoodInfo sends the id, casts the
 * delivered object to FoodDetail and passes it to showFoodDetail.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.FoodDetail;
import com.vallavel.lida.ui.mvp.view.FoodDetailView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

/**
 * 风味餐详情
 */
public class FoodDetailPresenter extends BasePresenter<FoodDetailView> {

    /**
     * 风味餐详情
     * @param id
     */
    public void loadFoodInfo(String id) {
        requestNormalData(NetEngine.getService().getFoodInfo(id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object alias, String msg, int explain) {
                // No status or null check is made; a payload of another type throws
                // ClassCastException in the callback.
                FoodDetail foodDetail = (FoodDetail) alias;
                view.showFoodDetail(foodDetail);
                return false;
            }
        });
    }
}
