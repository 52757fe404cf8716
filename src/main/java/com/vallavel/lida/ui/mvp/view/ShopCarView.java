/*
 * Extends BaseActivity with a list callback, a per-position checked-state callback, and an
 * argument-free empty signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ShopCarListBean;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface ShopCarView extends BaseActivity {
    void showCarItems(ArrayList<ShopCarListBean> carItems);

    void showCarItemChecked(int position, boolean isChecked);

    void onCarEmpty();
}
