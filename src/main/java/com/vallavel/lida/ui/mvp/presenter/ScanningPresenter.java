/*
 * Presenter with no members of its own, binding BasePresenter to BareKView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.BareKView;
import com.tellelia.common.mvp.BasePresenter;

public class ScanningPresenter extends BasePresenter<BareKView> {
}
