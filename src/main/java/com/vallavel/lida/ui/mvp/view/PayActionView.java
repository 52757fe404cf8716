/*
 * Payment callbacks: an int status flag, a code with path and trade number, a dialog message, five
 * string detail fields, and an empty signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface PayActionView extends BaseActivity {
    /**
     * 显示支付状态
     */
    void showPayStatus(int flag);

    /**
     * 显示支付码
     */
    void showPayCode(String path, int out_trade_no);

    /**
     * 显示支付弹窗信息
     */
    void showPayMessage(String path, String out_trade_no);

    /**
     * 显示支付详情
     */
    void showPayDetail(String total_fee, String total_fee1, String channel_name, String id, String added);

    /**
     * 显示支付详情为空
     */
    void showPayActionEmpty();
}
