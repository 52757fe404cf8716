package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ErrorView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * 消息
 *
 */
public class MessagePresenter4 extends BasePresenter<ErrorView> {

}
