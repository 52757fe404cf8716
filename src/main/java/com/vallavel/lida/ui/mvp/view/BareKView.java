package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * Bound by ScanningPresenter, which asks nothing of its view.
 */
public interface BareKView extends BaseView {
}
