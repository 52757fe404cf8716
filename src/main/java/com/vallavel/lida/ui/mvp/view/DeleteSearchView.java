/*
 * Same two no-argument callbacks as ClearSearchView: searchSuccessful and deleteData.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface DeleteSearchView extends BaseView {

    void searchSuccessful();
    void deleteData();
}
