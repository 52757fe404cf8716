/*
 * One no-argument callback for timer ticks.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface TimerView extends BaseListView {
    /**
     * 显示定时器滴答
     */
    void showTimerTick();
}
