/*
 * Handles the lesson list of one column for a TrainColumMoreView: subscribing, paging lessons,
 * liking and collecting. Each method sends one NetEngine request through BasePresenter and answers
 * with a toast of the server message plus one view callback.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.TrainColumMore;
import com.vallavel.lida.ui.mvp.view.TrainColumMoreView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class ColumnMorePresenter extends BasePresenter<TrainColumMoreView> {
    //订阅
    public void buyColumn3(String id) {
        requestNormalData(NetEngine.getService().buyColumn(id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res resBean) {
                ToastUtils.show(view.getContext(), null, resBean.getMsg());
                // Only an isOk() reply leads to showLoading; the toast appears either way.
                if (resBean.isOk()) view.showLoading();
                return false;
            }
        });
    }

    //下属课时
    public void loadLessons(String column_id, int page) {
        // The page number comes from the caller rather than an inherited field, and the lambda
        // stands in for the data listener.
        requestPageNormalData(NetEngine.getService().getLessons(column_id, page), (o, msg, status) -> {
            TrainColumMore trainColumMore = (TrainColumMore) o;
            view.showMore(trainColumMore);
            return false;
        });
    }

    //点赞
    public void likeColumn(String id) {
        // "5" is the fixed first argument used by both setLikes and setCollect here. The view gets
        // hideLoading whether or not the like succeeded.
        requestNormalData(NetEngine.getService().setLikes("5", id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res resBean) {
                ToastUtils.show(view.getContext(), null, resBean.getMsg());
                view.hideLoading();
                return false;
            }
        });
    }

    //收藏
    public void collectColumn(String id) {
        requestNormalData(NetEngine.getService().setCollect("5", id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res resBean) {
                // The toast and showEmpty run on every reply, with no success check.
                ToastUtils.show(view.getContext(), null, resBean.getMsg());
                view.showEmpty();
                return false;
            }
        });
    }
}
