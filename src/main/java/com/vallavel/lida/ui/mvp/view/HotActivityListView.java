/*
 * Callbacks delivering one HotActivity item and toggling a loading indicator with a boolean.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.HotActivity;
import com.tellelia.common.mvp.BaseActivity;

public interface HotActivityListView extends BaseActivity {
    /**
     * 显示热点条目
     */
    void showHotItem(HotActivity hotActivity);

    /**
     * 显示热点加载
     */
    void showHotLoading(boolean loading);
}
