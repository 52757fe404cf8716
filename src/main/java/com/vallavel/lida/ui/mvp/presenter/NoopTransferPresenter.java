/*
 * Binds a ListBaseView to BasePresenter without adding any behaviour of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ListBaseView;
import com.tellelia.common.mvp.BasePresenter;

public class NoopTransferPresenter extends BasePresenter<ListBaseView> {
}
