/*
 * Searches team members by a query key, ten rows per page, and shows them in a SearchTeamView. The
 * request goes through RequestUtils rather than NetEngine, and Gson parses the reply text into a
 * SearchTeamInfo. An id of 1 with items shows the list, and an id of 1 with null items calls
 * onSearchLoaded. Any other id calls onSearchEmpty.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.SearchTeamInfo;
import com.vallavel.lida.ui.mvp.view.SearchTeamView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.callback.OnJsonAcceptListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTeamInfoPresenter extends BasePresenter<SearchTeamView> {
    public void searchTeam(String QueryKey, String page) {
        Map<String, String> params = new HashMap<>();
        // page is sent as the caller's string; rows is fixed at "10".
        params.put("page", page);
        params.put("rows", "10");
        params.put("QueryKey", QueryKey);
        RequestUtils.setBaseUrl("http://api.example/ServiceAPI/usercenter/");
        RequestUtils.request(view.getContext(), "Manager.aspx?action=%20getcustomerlist", params, new OnJsonAcceptListener() {
            @Override
            public boolean onAcceptData(Object o) {
                // String.valueOf turns the reply object into text before Gson parses it.
                SearchTeamInfo teamInfo = new Gson().fromJson(String.valueOf(o), SearchTeamInfo.class);
                if (teamInfo.id == 1) {
                    if (teamInfo.items != null) {
                        List<SearchTeamInfo.ItemsBean> teams = teamInfo.items;
                        if (view != null) {
                            view.showSearchTeams(teams);
                        }
                    } else {
                        view.onSearchLoaded();
                    }
                } else {
                    view.onSearchEmpty();
                }
                return false;
            }
        });
    }
}
