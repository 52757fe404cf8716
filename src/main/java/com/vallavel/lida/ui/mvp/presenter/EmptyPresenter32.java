/*
 * Binds a BaseDataView to BasePresenter and adds no requests of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.BaseDataView;
import com.tellelia.common.mvp.BasePresenter;

public class EmptyPresenter32 extends BasePresenter<BaseDataView> {
}
