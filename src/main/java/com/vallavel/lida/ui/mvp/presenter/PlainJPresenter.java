/*
 * Binds BasePresenter to PlainJView and adds no behaviour of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PlainJView;
import com.tellelia.common.mvp.BasePresenter;

public class PlainJPresenter extends BasePresenter<PlainJView> {

}
