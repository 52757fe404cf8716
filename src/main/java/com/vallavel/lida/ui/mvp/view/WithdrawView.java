/*
 * Receives a WithdrawEntity, a WeChatPayInfo, and an error message string through three separate
 * callbacks added to BaseActivity.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.WithdrawEntity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.ui.mvp.model.WeChatPayInfo;

public interface WithdrawView extends BaseActivity {

  public abstract void showWithdraw(WithdrawEntity withdrawEntity);

  public abstract void showWeChatPay(WeChatPayInfo weChatPayInfo);

  public abstract void showWithdrawError(String errorMsg);
}
