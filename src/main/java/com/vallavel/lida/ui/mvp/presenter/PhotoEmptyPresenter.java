/*
 * Presenter for a PhotoEmptyView; its load method takes a search string and does nothing with it.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PhotoEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class PhotoEmptyPresenter extends BasePresenter<PhotoEmptyView> {
    public void load(String searchStr){
    }
}
