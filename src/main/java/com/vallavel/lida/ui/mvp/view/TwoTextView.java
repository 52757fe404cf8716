/*
 * Extends BaseActivity with one callback taking a version and name string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface TwoTextView extends BaseActivity {
    void showPair(String version, String name);
}
