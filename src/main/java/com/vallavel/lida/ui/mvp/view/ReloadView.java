/*
 * View contract adding a single no-argument reload call to BaseView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface ReloadView extends BaseView {
    void reload();
}
