/*
 * View contract for column lists: it shows the list, signals an empty result, and surfaces
 * messages as a toast, as plain text or with a code.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ColumnLists;
import com.tellelia.common.mvp.BaseView;

import java.util.ArrayList;

public interface ColumnListView  extends BaseView{
    void showColumns(ArrayList<ColumnLists> columns);

    void showToast(String msg);

    void onEmpty();

    void showMessage(String msg);

    void showMessageCode(String msg, int code);
}
