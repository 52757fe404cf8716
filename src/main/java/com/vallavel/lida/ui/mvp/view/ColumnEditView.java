/*
 * View contract that shows ColumnEditData or a plain message string; it extends BaseActivity.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ColumnEditData;
import com.tellelia.common.mvp.BaseActivity;

public interface ColumnEditView extends BaseActivity {

    void showColumnEdit(ColumnEditData columnEditData);

    void showEditMessage(String msg);
}
