/*
 * Extends BaseActivity with a message callback, two- and three-value callbacks, and start and end
 * signals.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface SearchSetView2 extends BaseActivity{
    void showSetMessage(String msg);

    void showSetPair(String version, String name);

    void showSetTriple(String type, String name, int fid);

    void onSetStart();

    void onSetEnd();
}
