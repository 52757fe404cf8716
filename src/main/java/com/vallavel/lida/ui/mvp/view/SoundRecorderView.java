package com.vallavel.lida.ui.mvp.view;

/**
 * The sound recorder screen: the view that ShopPresenter binds.
 */
public interface SoundRecorderView extends ShopView {
}
