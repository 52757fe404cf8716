/*
 * View contract adding a single no-argument refresh call to BaseView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface RefreshableView extends BaseView {

    void refresh();
}
