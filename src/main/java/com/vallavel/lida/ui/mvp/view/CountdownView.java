/*
 * Single no-argument callback for when a countdown has finished.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface CountdownView extends BaseListView {
    /**
     * 显示定时器完成
     */
    void showCountdownDone();
}
