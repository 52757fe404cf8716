/*
 * Extends BaseListView with one argument-free callback, onRefreshDone.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface RefreshOnlyView extends BaseListView {
    void onRefreshDone();
}
