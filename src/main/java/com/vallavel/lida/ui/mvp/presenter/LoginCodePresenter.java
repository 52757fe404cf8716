/*
 * Binds BasePresenter to LoginCodeView and adds no members of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.LoginCodeView;
import com.tellelia.common.mvp.BasePresenter;

public class LoginCodePresenter extends BasePresenter<LoginCodeView> {
}
