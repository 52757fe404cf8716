/*
 * One list-view callback that receives GoodsClass entries as an ArrayList.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.GoodsClass;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface GoodsClassView extends BaseListView {
    /**
     * 显示商品分类列表接口
     */
    void showGoodsClasses(ArrayList<GoodsClass> goodsClasses);

}
