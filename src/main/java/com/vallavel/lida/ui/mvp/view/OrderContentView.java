/*
 * Three callbacks share the MineOrderContent type, so implementers tell first display, update and
 * cancellation apart by method rather than by payload.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MineOrderContent;
import com.tellelia.common.mvp.BaseActivity;

public interface OrderContentView extends BaseActivity {
    /**
     * 显示订单内容
     */
    void showOrderContent(MineOrderContent content);

    /**
     * 显示订单更新
     */
    void showOrderUpdate(MineOrderContent content);

    /**
     * 显示订单取消
     */
    void showOrderCancel(MineOrderContent content);
}
