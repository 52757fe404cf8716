/*
 * No-argument callbacks to show or dismiss a query spinner and to report failure.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface SelectView extends BaseListView {

    /**
     * 显示查询圆圈
     */
    void showSelectProgress();

    /**
     * 隐藏查询圆圈
     */
    void dismissSelectProgress();

    /**
     * 显示查询失败
     */
    void showSelectFailed();
}
