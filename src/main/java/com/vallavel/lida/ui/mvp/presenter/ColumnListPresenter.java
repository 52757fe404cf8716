/*
 * Loads a column's details, subscribes to it and pages through its lessons for a
 * TrainColumBriefView, relying on BasePageListPresenter for request handling and the current page.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.TrainColumDetails;
import com.vallavel.lida.ui.mvp.view.TrainColumBriefView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class ColumnListPresenter extends BasePageListPresenter<TrainColumBriefView> {

    //专栏详情
    public void loadColumnInfo(String id) {
        requestPageNormalData(NetEngine.getService().getColumnInfo(id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                // The object handed to the listener is cast straight to TrainColumDetails; a reply
                // holding any other type would throw ClassCastException here.
                TrainColumDetails trainColumDetails = (TrainColumDetails) o;
                view.showDetails(trainColumDetails);
                return false;
            }
        });
    }

    //订阅专栏
    public void buyColumn4(String id) {
        requestNormalData(NetEngine.getService().buyColumn(id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res resBean) {
                // The server message is toasted whatever the outcome, and the view gets
                // hideLoading only when isOk() is true.
                ToastUtils.show(view.getContext(), null, resBean.getMsg());
                if (resBean.isOk()) view.hideLoading();
                return false;
            }
        });
    }

    @Override
    public void getData() {
        if (view != null) {
            // getRequestParams must return a String. It is sent with the inherited page field, so
            // each call fetches whichever page the base class currently holds.
            String userInfo = (String) view.getRequestParams();
            //课程列表
            requestNormalListData(NetEngine.getService().getLessonsMore(userInfo, page));
        }

    }
}
