/*
 * Extends BaseActivity with a callback for an OrderBean and an argument-free empty one.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.OrderBean;
import com.tellelia.common.mvp.BaseActivity;

public interface OrderView2 extends BaseActivity {
    void showOrder(OrderBean orderBean);

    void showOrderEmpty();
}
