/*
 * Presenter bound to ListenerView; all of its behaviour comes from BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ListenerView;
import com.tellelia.common.mvp.BasePresenter;

public class ListenerPresenter extends BasePresenter<ListenerView> {
}
