/*
 * Serves type "3" messages to a ReviewView: it pages them, loads a notice's content and deletes a
 * notice. Loading content triggers checkSystemNews, which posts event 2006 on RxBus when the
 * system count from getAllNews is null, empty or "0". A delete reply calls onReviewDone.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.AllNews;
import com.vallavel.lida.ui.mvp.view.ReviewView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.utils.NetEngine;

public class SystemMsgPresenter extends BasePageListPresenter<ReviewView> {

    @Override
    public void getData() {
        // getParams_2 must return a String or null for this cast to pass.
        String type = (String) view.getParams_2();
        requestNormalListData(NetEngine.getService().getMsg("3",page),true);
    }

    private void checkSystemNews() {
        requestNormalData(NetEngine.getService().getAllNews(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                AllNews news = (AllNews) o;
                // Throws if the reply or its xitong_num is null.
                String num = news.xitong_num.num;
                if (num == null || num.equals("0") || num.equals("")) {
                    RxBus.getInstance().post(new EventMessage(2006, ""));
                }
                return false;
            }
        });
    }

    public void loadNoticeContent(String newsid) {
        // The page field is sent together with the news id.
        requestNormalData(NetEngine.getService().getNoticeContent(newsid,page), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                checkSystemNews();
                return false;
            }
        });
    }

    public void deleteNotice(String newsId) {
        requestNormalData(NetEngine.getService().setDel(newsId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                view.onReviewDone();
                return false;
            }
        });
    }
}
