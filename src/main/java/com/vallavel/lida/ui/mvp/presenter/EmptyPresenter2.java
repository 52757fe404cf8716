/*
 * Binds TeamSearchView to BasePresenter without adding any members.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TeamSearchView;
import com.tellelia.common.mvp.BasePresenter;

public class EmptyPresenter2 extends BasePresenter<TeamSearchView> {

}
