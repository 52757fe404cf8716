/*
 * Extends BaseActivity with one callback that takes a single message string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface TextResultView extends BaseActivity {
    void showTextResult(String msg);
}
