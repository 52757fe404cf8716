/*
 * Extends BaseActivity with callbacks for a message string and a WeChatPayInfo object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.ui.mvp.model.WeChatPayInfo;

public interface PayMessageView extends BaseActivity {

    void showMessage(String message);

    void showPayInfo(WeChatPayInfo payInfo);
}
