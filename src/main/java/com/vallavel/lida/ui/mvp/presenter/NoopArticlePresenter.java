/*
 * Binds a NetworkView to BasePresenter without adding any behaviour of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.NetworkView;
import com.tellelia.common.mvp.BasePresenter;

public class NoopArticlePresenter extends BasePresenter<NetworkView> {

}
