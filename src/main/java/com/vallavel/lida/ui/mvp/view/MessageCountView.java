/*
 * Delivers a NewMsgCount on success, or an error message with its message_type string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.NewMsgCount;
import com.tellelia.common.mvp.BaseActivity;

public interface MessageCountView extends BaseActivity {
    /**
     * 显示消息数量
     */
    void showMsgCount(NewMsgCount msgCount);

    /**
     * 显示消息数量错误
     */
    void showMsgCountError(String message, String message_type);
}
