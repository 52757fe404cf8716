/*
 * Receives an OrderBean, a WeChatPayInfo for payment, and an error message string, each through
 * its own callback on top of BaseActivity.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.OrderBean;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.ui.mvp.model.WeChatPayInfo;

public interface OrderView extends BaseActivity {

  public abstract void showOrder(OrderBean orderBean);

  public abstract void showOrderPay(WeChatPayInfo weChatPayInfo);

  public abstract void showOrderError(String errMessage);
}
