/*
 * Extends BaseActivity with one callback receiving a single OrderBackListBean object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.OrderBackListBean;
import com.tellelia.common.mvp.BaseActivity;

public interface OrderBackListView extends BaseActivity {
    void showOrderBackList(OrderBackListBean orderBackListBean);
}
