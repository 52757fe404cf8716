/*
 * View contract for results given as text, a request code with a message and a refresh flag, a
 * bare code, or a pair.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface ResultView extends BaseView {

    void showText(String msg);

    void showDetail(int request, String msg, boolean refresh);

    void showCode(int code);

    void showPair(String msg, String value);
}
