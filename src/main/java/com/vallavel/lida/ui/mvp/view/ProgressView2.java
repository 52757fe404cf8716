/*
 * Show, hide and error callbacks for a progress animation, none taking arguments.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface ProgressView2 extends BaseListView {
    /**
     * 显示进度动画
     */
    void showProgress();

    /**
     * 隐藏进度动画
     */
    void hideProgress();

    /**
     * 显示进度错误
     */
    void showProgressError();
}
