/*
 * Declares a presenter for a ChartEmptyView that adds nothing to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ChartEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class StubPresenter extends BasePresenter<ChartEmptyView> {
}
