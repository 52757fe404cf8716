/*
 * Pages through notices for an id supplied by the view and loads the content of a single notice.
 * Once the content arrives, it posts event 2056 and fetches the news counts again, then posts
 * event 2006 when the system count is null, "0" or empty. getData leaves the display of each page
 * to the base list presenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.AllNews;
import com.vallavel.lida.ui.mvp.view.SplashEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.utils.NetEngine;

public class NoticePresenter extends BasePageListPresenter<SplashEmptyView> {
    /**
     * This is private and runs only after a notice's content has loaded.
     */
    private void loadAllNews() {
        requestNormalData(NetEngine.getService().getAllNews(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The data must be an AllNews with a non-null xitong_num; otherwise the cast or
                // the field access fails.
                String num = ((AllNews) data).xitong_num.num;
                // The null check comes first, so equals is never called on null.
                if (null == num || num.equals("0") || num.equals("")) {
                    RxBus.getDefault().post(new EventMessage(2006, ""));
                }
                return false;
            }
        });
    }

    public void loadNoticeContent(String id_content) {
        // The current page is sent with the content id; the returned content itself is not used
        // here.
        requestNormalData(NetEngine.getService().getNoticeContent(id_content, page), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                RxBus.getDefault().post(new EventMessage(2056, ""));
                loadAllNews();
                return false;
            }
        });
    }

    @Override
    public void getData() {
        String idProgress = (String) view.getParams_2();
        // The listener ignores the reply, so display is left to requestPageListData.
        requestPageListData(NetEngine.getService().getNotice(idProgress, page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
}
