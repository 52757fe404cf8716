/*
 * Presenter bound to HistoryEmptyView that adds no members to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.HistoryEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class HistoryEmptyPresenter extends BasePresenter<HistoryEmptyView> {

}
