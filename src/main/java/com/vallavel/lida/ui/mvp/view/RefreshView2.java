/*
 * Adds only the no-argument finishRefresh hook to BaseListView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface RefreshView2 extends BaseListView {
    /**
     * 刷新控件结束刷新
     */
    void finishRefresh();
}
