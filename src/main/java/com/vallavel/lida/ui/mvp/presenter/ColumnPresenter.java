/*
 * Serves the column detail screen for a TrainColumDetailsView by loading the details and sending
 * subscribe, like and collect requests. Its callbacks are OnAcceptDataListener, unlike
 * ColumnMorePresenter's, so they read msg and an int code directly instead of a Res bean. Each one
 * toasts msg and calls one view method.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.TrainColumDetails;
import com.vallavel.lida.ui.mvp.view.TrainColumDetailsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class ColumnPresenter extends BasePresenter<TrainColumDetailsView> {

    //专栏详情
    public void loadColumnInfo(String id) {
        requestPageNormalData(NetEngine.getService().getColumnInfo(id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                // The data object is cast to TrainColumDetails and passed on as received.
                TrainColumDetails trainColumDetails = (TrainColumDetails) o;
                view.showDetails(trainColumDetails);
                return false;
            }
        });
    }

    //订阅专栏
    public void buyColumn2(String id) {
        requestNormalData(NetEngine.getService().buyColumn(id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                ToastUtils.show(view.getContext(), null, msg);
                // A code of 1 counts as success; for example, a code of 0 still toasts msg but
                // skips showLoading.
                if (code == 1) view.showLoading();
                return false;
            }
        });
    }

    //点赞
    public void likeColumn(String id) {
        requestNormalData(NetEngine.getService().setLikes("5", id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                ToastUtils.show(view.getContext(), null, msg);
                // showEmpty is called for every reply code, after the toast.
                view.showEmpty();
                return false;
            }
        });
    }

    //收藏
    public void collectColumn(String id) {
        requestNormalData(NetEngine.getService().setCollect("5", id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                ToastUtils.show(view.getContext(), null, msg);
                // hideLoading runs for every reply code, so success and failure differ here only
                // in the message shown.
                view.hideLoading();
                return false;
            }
        });
    }
}
