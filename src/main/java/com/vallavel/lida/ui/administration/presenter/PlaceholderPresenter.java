package com.vallavel.lida.ui.administration.presenter;

import com.vallavel.lida.ui.mvp.view.MessageEmptyView;
import com.tellelia.common.presenter.BasePresenter;

public class PlaceholderPresenter extends BasePresenter<MessageEmptyView> {
}
