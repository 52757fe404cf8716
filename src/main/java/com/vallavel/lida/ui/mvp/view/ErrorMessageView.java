/*
 * View contract with one callback that takes an int request code and a message.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface ErrorMessageView extends BaseView {

    void showErrorMessage(int request, String msg);
}
