/*
 * Fills a search-articles screen with two independent requests. One fetches articles for a tag,
 * and the other fetches an ad list. Each callback updates its own part of the view, so the
 * articles and the ads may arrive in either order.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.Ads;
import com.vallavel.lida.ui.mvp.view.SearchArticlesView;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ArticleAdPresenter extends BasePresenter<SearchArticlesView> {
    public void loadArticles(int tag_id) {
        // Only tag_id varies between calls; the first argument is always "18".
        requestNormalData(NetEngine.getService().getArticles("18", tag_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String from, int requestCode) {

                ArrayList articles = (ArrayList) data;
                view.showArticles(articles);
                // Refreshing is stopped only when articles arrive successfully through this data
                // listener.
                view.showRefreshing(false);
                return false;
            }
        });


        // Every article load also reloads the ads, so callers need no separate ads call.
        loadAds();

    }

    private void loadAds() {
        requestNormalData(NetEngine.getService().getAds(6), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ArrayList<Ad> newArrayList = null;
                // When the result is not ok, null is passed to showAds, so the view must cope with
                // a null list.
                if (res.isOk()) {
                    Ads ad = (Ads) res.getData();
                    ArrayList<Ad> ad_content = ad.ad_content;
                    newArrayList = ad_content;
                }
                view.showAds(newArrayList);
                return false;
            }
        });
    }


}
