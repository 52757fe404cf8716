/*
 * Presenter bound to a MessageView that adds nothing to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.MessageView;
import com.tellelia.common.mvp.BasePresenter;

public class MessagePresenter3 extends BasePresenter<MessageView> {
}
