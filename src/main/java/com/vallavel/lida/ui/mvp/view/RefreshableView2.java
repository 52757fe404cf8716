/*
 * Extends RefreshView with only a data-free showLoading callback.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.RefreshView;

public interface RefreshableView2 extends RefreshView {

    void showLoading();
}
