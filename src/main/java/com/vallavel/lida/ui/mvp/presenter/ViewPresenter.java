/*
 * Binds a SilentListView to BasePresenter without adding any behaviour of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SilentListView;
import com.tellelia.common.mvp.BasePresenter;

public class ViewPresenter extends BasePresenter<SilentListView> {
}
