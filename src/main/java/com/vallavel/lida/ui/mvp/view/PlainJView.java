package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * The raise-area selection screen; it takes nothing from its presenter.
 */
public interface PlainJView extends BaseView {
}
