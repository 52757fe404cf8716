/*
 * Binds BasePresenter to RegisterView and adds no members of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.RegisterView;
import com.tellelia.common.mvp.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterView> {
}
