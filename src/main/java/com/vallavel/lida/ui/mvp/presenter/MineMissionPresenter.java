package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TabView;
import com.tellelia.common.mvp.BasePageListPresenter;

/**
 * Paged list presenter for the mine mission tab. The server has no mission endpoint, so getData
 * binds nothing and the tab keeps the entries it binds itself.
 */
public class MineMissionPresenter extends BasePageListPresenter<TabView> {

    @Override
    public void getData() {
    }
}
