/*
 * Same HotActivity payload as HotActivityListView, but paired with a refreshing flag instead of a
 * loading one.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.HotActivity;
import com.tellelia.common.mvp.BaseActivity;

public interface HotActivityView2 extends BaseActivity {
    /**
     * 显示热点
     */
    void showHotActivity(HotActivity hotActivity);

    /**
     * 显示热点刷新
     */
    void showHotRefreshing(boolean refreshing);
}
