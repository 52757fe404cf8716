/*
 * List view contract that adds one callback delivering a CheckCancelBean to the screen alongside
 * BaseListView's list updates.
 */
package com.vallavel.lida.ui.stockfactory.mvp.view;

import com.vallavel.lida.ui.stockfactory.mvp.model.CheckCancelBean;
import com.tellelia.common.mvp.BaseListView;

public interface StockYuncangView extends BaseListView{


    void checkData(CheckCancelBean data);
}
