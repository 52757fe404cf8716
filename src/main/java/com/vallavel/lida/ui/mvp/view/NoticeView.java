/*
 * Reports a notice error as an int id and a type string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface NoticeView extends BaseListView {
    /**
     * 显示通知错误
     */
    void showNoticeError(int id, String type);
}
