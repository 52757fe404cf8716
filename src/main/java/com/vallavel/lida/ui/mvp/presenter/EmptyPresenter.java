/*
 * Declares a presenter for a FilterEmptyView that adds nothing to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.FilterEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class EmptyPresenter extends BasePresenter<FilterEmptyView> {
}
