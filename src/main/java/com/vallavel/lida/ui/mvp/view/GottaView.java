/*
 * Extends BaseActivity with a details callback carrying a message, three separate string channels,
 * and an argument-free empty signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.GottaDetails;
import com.tellelia.common.mvp.BaseActivity;

public interface GottaView extends BaseActivity {
    void showGottaDetails(GottaDetails gottaDetails, String msg);

    void showGottaMessage(String msg);

    void showGottaError(String errorMsg);

    void showGottaWarning(String warningMsg);

    void onGottaEmpty();
}
