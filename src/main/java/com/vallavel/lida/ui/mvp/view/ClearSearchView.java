/*
 * Declares two no-argument callbacks, searchSuccessful and deleteData, on top of BaseView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface ClearSearchView extends BaseView {

    void searchSuccessful();
    void deleteData();
}
