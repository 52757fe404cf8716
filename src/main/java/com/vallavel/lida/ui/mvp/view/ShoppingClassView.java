/*
 * Extends BaseListView with one callback that receives a list of ShoppingClassBean entries.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ShoppingClassBean;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface ShoppingClassView extends BaseListView {
    void showShoppingClasses(ArrayList<ShoppingClassBean> shoppingClassBeans);
}
