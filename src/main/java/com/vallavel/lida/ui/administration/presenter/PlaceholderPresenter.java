/*
 * Ties MessageEmptyView to BasePresenter and adds no behavior of its own.
 */
package com.vallavel.lida.ui.administration.presenter;

import com.vallavel.lida.ui.mvp.view.MessageEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class PlaceholderPresenter extends BasePresenter<MessageEmptyView> {
}
