/*
 * Adds setSuess, which takes a position, to the no-argument searchSuccessful and deleteData
 * callbacks.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface SearchSetView extends BaseView {

     void searchSuccessful();
     void setSuess(int position);
     void deleteData();
}
