/*
 * Presenter with no members of its own, binding BasePresenter to PlainKView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PlainKView;
import com.tellelia.common.mvp.BasePresenter;

public class RidingPresenter extends BasePresenter<PlainKView> {
}
