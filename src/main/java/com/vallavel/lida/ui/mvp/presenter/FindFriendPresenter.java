package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.AuthEmptyView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the find-friend screen; the screen makes no requests through it.
 */
public class FindFriendPresenter extends BasePresenter<AuthEmptyView> {
}
