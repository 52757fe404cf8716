/*
 * Binds BasePresenter to PlaceholderView2 and adds no behaviour of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PlaceholderView2;
import com.tellelia.common.mvp.BasePresenter;

public class PlaceholderPresenter extends BasePresenter<PlaceholderView2> {

}
