package com.vallavel.lida.ui.mvp.view;

/**
 * The voice recording screen: the view that ProductPresenter binds.
 */
public interface SoundView extends ProductView {
}
