/*
 * View contract for a status result with a message and an error flag, a message-value pair, and
 * hiding loading.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface GenericResultView extends BaseView {

    void showResult(int status, String msg, boolean isErr);

    void showPair(String msg, String value);

    void hideLoading();
}
