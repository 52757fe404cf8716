/*
 * Loads a page of posts filtered by three values supplied by the view, and with each page also
 * fetches the news header and passes it to NewsView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.News;
import com.vallavel.lida.ui.mvp.view.NewsView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class NewsPresenter extends BasePageListPresenter<NewsView> {

    public void loadNews() {
        requestPageNormalData(NetEngine.getService().getNews(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                News obj = (News) data;
                view.showNews(obj);
                return false;
            }
        });
    }

    public void likeCondition(String twitterId){
        requestNormalData(NetEngine.getService().getConditionLike(twitterId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                // The server message is both handed to showNewsError and toasted, whatever the
                // status.
                view.showNewsError(msg);
                ToastUtils.show(view.getContext(), msg);
                return false;
            }
        });
    }

    @Override
    public void getData() {
        // The view must provide a String array of at least three elements: post id, category id
        // and activity id, in that order.
        String[] pairs = (String[]) view.getParams_2();
        String twitter_id = pairs[0];
        String category_id = pairs[1];
        String activity_id = pairs[2];
        requestPageListData(NetEngine.getService().getConditionTwo(page,
                twitter_id, "", category_id, activity_id));
        // loadNews runs on every getData call, so each page load also fetches the news header
        // again.
        loadNews();
    }
}
