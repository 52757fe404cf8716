/*
 * Adds a single no-argument empty-tab signal to BaseListView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface TabView extends BaseListView {
    /**
     * 显示空标签
     */
    void showTabEmpty();
}
