/*
 * Extends BaseActivity with a single data-free hideLoading callback.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface LoadView extends BaseActivity {

    void hideLoading();
}
