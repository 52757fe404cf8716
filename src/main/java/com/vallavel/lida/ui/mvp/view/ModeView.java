/*
 * Extends BaseListView with a result callback, a message callback, and start and stop signals.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface ModeView extends BaseListView {
    void showModeResult(int code, String msg, boolean flag);

    void showModeMessage(String msg);

    void onModeStart();

    void onModeStop();

}
