/*
 * Feeds DialogView with the getMineSend list through the inherited paged-list handling.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.DialogView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

/**
 *  请求我的帖子
 *
 */
public class MineSendPresenter extends BasePageListPresenter<DialogView> {
    @Override
    public void getData() {
        // No page number is passed to the service.
        requestNormalListData(NetEngine.getService().getMineSend());
    }
}
