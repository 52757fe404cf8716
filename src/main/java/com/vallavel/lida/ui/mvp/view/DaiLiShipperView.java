/*
 * View contract with a single callback that shows a DaiLiShipper object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.DaiLiShipper;
import com.tellelia.common.mvp.BaseActivity;

public interface DaiLiShipperView extends BaseActivity{

    void showShipper(DaiLiShipper daiLiShipper);
}
