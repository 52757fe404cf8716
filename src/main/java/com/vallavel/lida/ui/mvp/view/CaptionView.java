/*
 * Extends BaseActivity with one callback taking a single caption string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface CaptionView extends BaseActivity {
    void showCaption(String caption);
}
