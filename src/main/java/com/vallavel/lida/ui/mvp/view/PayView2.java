/*
 * Delivers a payment result with a money string, or an empty signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface PayView2 extends BaseActivity {
    /**
     * 显示支付结果
     */
    void showPayResult(String result, String money);

    /**
     * 显示支付为空
     */
    void showPayEmpty();
}
