/*
 * View contract that shows a SearchArticles list and an ad list, and switches refreshing state
 * with a boolean.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.SearchArticles;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface SearchArticlesView extends BaseActivity{
    void showArticles(ArrayList<SearchArticles> searchArticles);

    void showRefreshing(boolean b);
    void showAds(ArrayList<Ad> ads);
}
