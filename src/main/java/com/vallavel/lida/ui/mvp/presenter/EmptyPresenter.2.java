/*
 * Presenter with no members of its own, binding BasePresenter to EmptyKView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.EmptyKView;
import com.tellelia.common.mvp.BasePresenter;

public class EmptyPresenter extends BasePresenter<EmptyKView> {
}
