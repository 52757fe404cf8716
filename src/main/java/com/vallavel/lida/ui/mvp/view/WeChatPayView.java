/*
 * Extends BaseActivity with one callback that delivers a WeChatPayInfo object to the view.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.ui.mvp.model.WeChatPayInfo;

public interface WeChatPayView extends BaseActivity {

    void showPayInfo(WeChatPayInfo payInfo);
}
