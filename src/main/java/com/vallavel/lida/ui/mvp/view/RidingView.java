package com.vallavel.lida.ui.mvp.view;

/**
 * The live broadcast screen: the view that RidingPresenter binds.
 */
public interface RidingView extends PlainKView {
}
