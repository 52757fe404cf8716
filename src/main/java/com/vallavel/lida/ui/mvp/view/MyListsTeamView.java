/*
 * View contract that shows MYNCLoginInfo and MyListsTeamInfo data and offers no-argument
 * showLoading and hideLoading calls.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.MyListsTeamInfo;
import com.tellelia.common.mvp.BaseView;

public interface MyListsTeamView extends BaseView {

    void showLoginInfo(MYNCLoginInfo mDailiLoginAuto);

    void showTeamInfo(MyListsTeamInfo myListsTeamInfo);

    void showLoading();
    void hideLoading();
}
