/*
 * Extends RefreshView with a single data-free showRefresh callback.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.RefreshView;

public interface TalkRefreshView extends RefreshView {

    void showRefresh();
}
