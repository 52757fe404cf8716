package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * Bound by ProfilePresenter2, which asks nothing of its view.
 */
public interface ProfileView extends BaseView {
}
