package com.vallavel.lida.ui.mvp.view;

/**
 * The message wall of a live broadcast: the view that WallPresenter feeds.
 */
public interface WallView extends PlaceholderView3 {
}
