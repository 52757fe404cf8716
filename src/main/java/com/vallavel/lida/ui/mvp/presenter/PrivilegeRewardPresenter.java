/*
 * Loads the reward list in one request and hands it to the view. It then tells the view there is
 * no more and refreshing has stopped. lookAward takes no page, so each call loads the same whole
 * list.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PrivilegeListView;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

import java.util.ArrayList;

public class PrivilegeRewardPresenter extends BasePageListPresenter<PrivilegeListView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().lookAward(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object object, String message, int code) {

                view.showPrivilegeRewards((ArrayList) object);
                view.hasMore(false);
                view.refreshing(false);

                return false;
            }
        });

    }

}
