/*
 * Presenter bound to AuthEmptyView that adds no members to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.AuthEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class AuthEmptyPresenter extends BasePresenter<AuthEmptyView> {

}
