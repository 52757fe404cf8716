/*
 * Binds SettingEmptyView to the base presenter and adds no behaviour of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SettingEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class ProfilePresenter extends BasePresenter<SettingEmptyView> {

}
