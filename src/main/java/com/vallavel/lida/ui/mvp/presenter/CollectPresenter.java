/*
 * Paged presenter for a NoticeView that toggles a collection entry and loads the collected list.
 * collect2 sends the id, and once the response arrives it passes the caller's own code and msg
 * back to the view. getData requests the current page of ajaxList.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.vallavel.lida.ui.mvp.view.NoticeView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class CollectPresenter extends BasePageListPresenter<NoticeView> {

    /**
     * 添加收藏/取消收藏
     *
     * @param id
     */
    public void collect2(String id, int code, String msg) {
        // The response content is ignored; the view receives the code and msg captured from the
        // collect2 call.
        requestNormalData(NetEngine.getService().collect(id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.showNoticeError(code, msg);
                return false;
            }
        });
    }

    @Override
    public void getData() {
        // The page number is sent as a string, with fixed "true" and "" as the other arguments.
        requestNormalListData(NetEngine.getService().ajaxList(page + "", "true", ""), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {

                return false;
            }
        });
    }
}
