/*
 * Presenter bound to ItemView; all of its behaviour comes from BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ItemView;
import com.tellelia.common.mvp.BasePresenter;

public class ItemPresenter extends BasePresenter<ItemView> {
}
