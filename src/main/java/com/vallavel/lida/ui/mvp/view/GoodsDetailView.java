/*
 * Delivers a GooddetailsBean to display, or a separate empty signal when there are no goods.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.GooddetailsBean;
import com.tellelia.common.mvp.BaseActivity;

public interface GoodsDetailView extends BaseActivity {
    /**
     * 显示商品详情
     */
    void showGoodsDetail(GooddetailsBean gooddetailsBean);

    /**
     * 显示商品为空
     */
    void showGoodsEmpty();
}
