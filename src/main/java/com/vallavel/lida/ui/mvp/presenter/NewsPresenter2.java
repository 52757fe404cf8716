/*
 * Loads the news payload through NetEngine and shows it only when the status is 1. Any other
 * status changes nothing on screen.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.News;
import com.vallavel.lida.ui.mvp.view.NewsView2;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;

public class NewsPresenter2 extends BasePresenter<NewsView2> {
    public void loadNews() {
        requestNormalData(NetEngine.getService().getNews(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    News mNews = (News) res.getData();
                    view.showNews(mNews);
                }
                return false;
            }
        });
    }
}
