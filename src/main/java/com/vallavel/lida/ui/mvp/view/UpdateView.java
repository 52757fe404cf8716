/*
 * Update-check callbacks: an Update result, progress as a label with a boolean and an int, a
 * failure with two strings, a checking flag, and an AdListDataEntityNew with a force flag.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.AdListDataEntityNew;
import com.vallavel.lida.ui.mvp.model.Update;
import com.tellelia.common.mvp.BaseActivity;

public interface UpdateView extends BaseActivity {
    /**
     * 显示更新
     */
    void showUpdate(Update update);

    /**
     * 显示更新进度
     */
    void showUpdateProgress(String loading, boolean isChange, int progress);

    /**
     * 显示更新失败
     */
    void showUpdateFailure(String huawei_info, String message);

    /**
     * 显示检查更新
     */
    void showUpdateChecking(boolean checking);

    /**
     * 显示广告列表
     */
    void showAdListNew(AdListDataEntityNew adListDataEntityNew,boolean isForce);
}
