package com.vallavel.lida.ui.mvp.view;

/**
 * The scanning screen: the view that ScanningPresenter binds.
 */
public interface ScanningView extends BareKView {
}
