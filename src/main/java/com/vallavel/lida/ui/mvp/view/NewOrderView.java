/*
 * Delivers an EleOrderNewOrder, a string code with message on error, or an empty signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.EleOrderNewOrder;
import com.tellelia.common.mvp.BaseActivity;

public interface NewOrderView extends BaseActivity {
    //新的数据
    void showNewOrder(EleOrderNewOrder newData);
    //显示错误
    void showNewOrderError(String code,String msg);
    //无数据
    void showNewOrderEmpty();
}
