/*
 * View contract adding a single no-argument refreshState call to BaseView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface RefreshStateView extends BaseView {
    void refreshState();
}
