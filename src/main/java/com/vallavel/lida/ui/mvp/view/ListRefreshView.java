/*
 * Extends RefreshView with two data-free calls, showLoading and hideLoading.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.RefreshView;

public interface ListRefreshView extends RefreshView {

    void showLoading();

    void hideLoading();
}
