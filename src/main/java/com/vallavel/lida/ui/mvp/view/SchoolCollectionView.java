package com.vallavel.lida.ui.mvp.view;

/**
 * The business-school collection screen: the view that SchoolCollectionPresenter feeds.
 */
public interface SchoolCollectionView extends FlagKView {
}
