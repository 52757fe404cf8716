/*
 * Extends BaseActivity with a callback for a SearchTeamInfo.ItemsBean list plus argument-free
 * loaded and empty signals.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.SearchTeamInfo;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public interface SearchTeamView extends BaseActivity {
    void showSearchTeams(List<SearchTeamInfo.ItemsBean> itemsBeans);

    void onSearchLoaded();

    void onSearchEmpty();
}
