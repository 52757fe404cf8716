/*
 * Single callback passing a MessageTurnOn state object to the implementing view.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MessageTurnOn;
import com.tellelia.common.mvp.BaseActivity;

public interface MessageSwitchView extends BaseActivity {
    /**
     * 显示消息开关
     */
    void showMessageSwitch(MessageTurnOn messageTurnOn);
}
