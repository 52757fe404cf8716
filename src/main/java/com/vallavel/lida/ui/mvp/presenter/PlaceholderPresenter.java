/*
 * Declares a presenter for EmptyStateView2 that adds nothing to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.EmptyStateView2;
import com.tellelia.common.mvp.BasePresenter;

public class PlaceholderPresenter extends BasePresenter<EmptyStateView2> {



}
