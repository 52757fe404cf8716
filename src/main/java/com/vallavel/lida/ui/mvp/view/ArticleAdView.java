/*
 * Extends BaseActivity with three callbacks; two take ArticleCat lists and one takes an Ad list.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.ArticleCat;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface ArticleAdView extends BaseActivity {
    void showArticleCatList(ArrayList<ArticleCat> articleCatList);

    void showArticleAds(ArrayList<Ad> ads);

    void showArticleCatsTop(ArrayList<ArticleCat> newList);
}
