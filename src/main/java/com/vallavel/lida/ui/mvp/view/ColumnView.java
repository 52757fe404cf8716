/*
 * Callbacks to show a ColumnManagement result and to reload the column display with no argument.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ColumnManagement;
import com.tellelia.common.mvp.BaseActivity;

public interface ColumnView extends BaseActivity {
    /**
     * 显示更改栏目
     */
    void showColumn(ColumnManagement columnManagement);

    /**
     * 显示刷新栏目
     */
    void reloadColumn();
}
