/*
 * List view contract that adds two data-less signals on top of BaseListView, one for a finished
 * search and one for clearing data.
 */
package com.vallavel.lida.ui.stockfactory.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface StockSearchView extends BaseListView{


    void searchSuccessful();

    void deleteData();
}
