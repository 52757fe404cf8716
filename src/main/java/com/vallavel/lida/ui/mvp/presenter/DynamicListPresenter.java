package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.MessageEmptyView;
import com.tellelia.common.base.BasePresenter;

public class DynamicListPresenter extends BasePresenter<MessageEmptyView> {

}
