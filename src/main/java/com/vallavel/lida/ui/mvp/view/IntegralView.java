/*
 * Single callback passing a MineIntegra object to a BaseActivity view.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MineIntegra;
import com.tellelia.common.mvp.BaseActivity;

public interface IntegralView extends BaseActivity {
    /**
     * 显示积分
     */
    void showIntegral(MineIntegra mineIntegra);
}
