/*
 * Paged presenter for a FeedbackView that adds attention to a user and lists friends. The
 * isRefresh flag links the two halves of a load. setRefreshing marks a load as a refresh, and the
 * getData callback reads the flag to choose between showFeedbackDone and showFeedbackFailed, then
 * clears it.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.FeedbackView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class FriendsPresenter extends BasePageListPresenter<FeedbackView> {
    /**
     * Set by setRefreshing before a load; every getData response reads it and resets it to false.
     */
    private boolean isRefresh = false;

    /**
     * 添加关注
     *
     * @param type
     * @param id
     */
    public void addAttention7(int type, String id) {
        requestNormalData(NetEngine.getService().addAttention(type, id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object alias, String msg, int explain) {
                // The message is both toasted and passed to showFeedbackMessage, whatever the
                // explain code.
                ToastUtils.show(view.getContext(), msg);
                view.showFeedbackMessage(msg);
                return false;
            }
        });
    }

    public void setRefreshing(boolean refreshing) {
        isRefresh = refreshing;
    }

    @Override
    public void getData() {
        String p = (String) view.getParams_2();
        requestNormalListData(NetEngine.getService().lookFridends(p, page), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object alias, String msg, int explain) {
                // Both branches reset isRefresh, so one setRefreshing(true) covers only the next
                // response; without it, each response calls showFeedbackFailed.
                if (isRefresh){
                   isRefresh = false;
                    view.showFeedbackDone();
                }else {
                   isRefresh = false;
                    view.showFeedbackFailed();
                }
                return false;
            }
        });
    }
}
