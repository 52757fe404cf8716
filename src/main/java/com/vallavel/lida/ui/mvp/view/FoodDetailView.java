/*
 * Single callback handing a BaseActivity view a FoodDetail to display.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.FoodDetail;
import com.tellelia.common.mvp.BaseActivity;

public interface FoodDetailView extends BaseActivity {
    /**
     * 显示食品详情
     */
    void showFoodDetail(FoodDetail foodDetail);
}
