/*
 * Binds PlainView2 to BasePresenter without adding requests or state.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PlainView2;
import com.tellelia.common.mvp.BasePresenter;

public class BlankPresenter extends BasePresenter<PlainView2> {

}
