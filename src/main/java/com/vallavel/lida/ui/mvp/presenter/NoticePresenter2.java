/*
 * Pages notices of type "3" for a ProductListView and handles opening and deleting one. Loading a
 * notice's content is followed by a getAllNews request. When the system count in that reply is
 * null, empty or "0", event 2006 is posted on RxBus. Deleting calls onDataReady on the view once
 * the reply is accepted.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.AllNews;
import com.vallavel.lida.ui.mvp.view.ProductListView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.utils.NetEngine;

public class NoticePresenter2 extends BasePageListPresenter<ProductListView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getNotice("3",page));
    }

    public void loadNoticeContent(String newsid) {
        // The current page field is sent along with the news id.
        requestNormalData(NetEngine.getService().getNoticeContent(newsid,page), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                checkSystemNews();
                return false;
            }
        });
    }

    public void checkSystemNews() {
        requestNormalData(NetEngine.getService().getAllNews(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                AllNews news = (AllNews) o;
                // news and its xitong_num must be non-null here, or reading num throws.
                String num = news.xitong_num.num;
                if (num == null || num.equals("0") || num.equals("")) {
                    RxBus.getInstance().post(new EventMessage(2006, ""));
                }
                return false;
            }
        });
    }

    public void deleteNotice(String newsId) {
        requestNormalData(NetEngine.getService().setDel(newsId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                view.onDataReady();
                return false;
            }
        });
    }
}
