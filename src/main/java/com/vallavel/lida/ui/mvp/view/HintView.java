/*
 * Supplies keyword hint text to a list view, or signals that there is none.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface HintView extends BaseListView {
    /**
     * 显示提示词
     */
    void showHint(String keywords);

    /**
     * 显示空提示词
     */
    void showHintEmpty();
}
