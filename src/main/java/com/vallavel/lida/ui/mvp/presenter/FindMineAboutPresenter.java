package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.CommentEmptyView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the find-about-me screen; the screen makes no requests through it.
 */
public class FindMineAboutPresenter extends BasePresenter<CommentEmptyView> {
}
