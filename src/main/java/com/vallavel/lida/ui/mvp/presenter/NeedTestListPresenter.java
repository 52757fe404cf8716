/*
 * Pages need-test items for a NeedTestView, using the view's String request params and the current
 * page.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.NeedTestView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

import java.util.ArrayList;

public class NeedTestListPresenter extends BasePageListPresenter<NeedTestView> {
    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getNeedTestList((String)view.getRequestParams(),page), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int what) {
                view.showNeedTests((ArrayList) data);
                return false;
            }
        });
    }
}
