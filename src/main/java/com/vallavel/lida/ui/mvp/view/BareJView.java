package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * The raise-pay screen; it takes nothing from its presenter.
 */
public interface BareJView extends BaseView {
}
