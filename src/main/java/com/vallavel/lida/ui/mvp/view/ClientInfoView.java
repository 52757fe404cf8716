/*
 * Callbacks to display a MineClientInfo, and a parameterless signal asking the view to refresh
 * that information.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MineClientInfo;
import com.tellelia.common.mvp.BaseActivity;

public interface ClientInfoView extends BaseActivity {
    /**
     * 显示客户信息
     */
    void showClientInfo(MineClientInfo mineClientInfo);

    /**
     * 更新客户信息
     */
    void refreshClientInfo();
}
