/*
 * Presenter bound to a ProfileView that adds nothing to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ProfileView;
import com.tellelia.common.mvp.BasePresenter;

public class ProfilePresenter2 extends BasePresenter<ProfileView> {
}
