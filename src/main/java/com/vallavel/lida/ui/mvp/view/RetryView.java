/*
 * Single no-argument hook added on top of BaseListView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface RetryView extends BaseListView {
    /**
     * 显示重试界面
     */
    void showRetry();

}
