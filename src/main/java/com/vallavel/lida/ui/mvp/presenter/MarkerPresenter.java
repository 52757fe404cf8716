/*
 * Presenter bound to MarkerView; all of its behaviour comes from BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.MarkerView;
import com.tellelia.common.mvp.BasePresenter;

public class MarkerPresenter extends BasePresenter<MarkerView> {
}
