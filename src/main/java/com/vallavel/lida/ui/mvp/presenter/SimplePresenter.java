/*
 * Adds nothing to BasePresenter; it only binds it to WalletEmptyView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.WalletEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class SimplePresenter extends BasePresenter<WalletEmptyView>{
}
