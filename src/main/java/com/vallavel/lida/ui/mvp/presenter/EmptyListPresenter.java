/*
 * Binds TeamFilterView to BasePresenter without adding any members.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TeamFilterView;
import com.tellelia.common.mvp.BasePresenter;

public class EmptyListPresenter  extends BasePresenter<TeamFilterView> {

}
