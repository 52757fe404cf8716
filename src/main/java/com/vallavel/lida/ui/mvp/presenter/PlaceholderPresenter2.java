/*
 * Presenter with no behaviour of its own for an EmptyDataView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.EmptyDataView;
import com.tellelia.common.mvp.BasePresenter;

public class PlaceholderPresenter2 extends BasePresenter<EmptyDataView> {

}
