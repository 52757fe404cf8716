/*
 * Runs a paged list of recommended posts with delete support. getData reads an optional value from
 * the view's getParams_2 and passes it as the third argument to getFindRecipo, with an empty
 * string when the value is null or empty. BasePageListPresenter's list helper loads the current
 * page, and the listener given here only closes the loading dialog. deleteDynamic deletes a post
 * by id and calls finishRefresh on the view when the deletion succeeds.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.model.FindRecommended;
import com.vallavel.lida.ui.mvp.view.RefreshView2;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;
import com.utils.RES;

import network.RequestCall2;

import java.util.ArrayList;

public class FindRecommendPresenter extends BasePageListPresenter<RefreshView2> {

    public void deleteDynamic(String id) {
        RequestCall2 recomDeleteCall = NetEngine.getService().getDynamDel(id);
        requestNormalData(recomDeleteCall, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The server message is toasted regardless of status.
                ToastUtils.show(view.getContext(), res.getMsg());
                if (res.getStatus() == 1) {
                    view.finishRefresh();
                }

                return false;
            }
        });
    }


    @Override
    public void getData() {
        String isTOp = (String) view.getParams_2();
        RequestCall2<RES<ArrayList<FindRecommended>>> recommendAPI;
        OnAcceptDataListener onAcceptDataListener;
        // TextUtils.isEmpty treats null and "" alike, so both cases send "" and a null value never
        // reaches the request.
        if (TextUtils.isEmpty(isTOp)) {
            recommendAPI = NetEngine.getService().getFindRecipo("1", page, "");
            onAcceptDataListener = new OnAcceptDataListener() {
                @Override
                public boolean onAcceptData(Object data, String msg, int status) {
                    DialogUtils.dismiss();
                    return false;
                }
            };
        } else {
            recommendAPI = NetEngine.getService().getFindRecipo("1", page, isTOp);
            onAcceptDataListener = new OnAcceptDataListener() {
                @Override
                public boolean onAcceptData(Object data, String msg, int status) {
                    DialogUtils.dismiss();
                    return false;
                }
            };
        }
        // Binding the page to the list is left to requestNormalListData. The listener only
        // dismisses the dialog.
        requestNormalListData(recommendAPI,onAcceptDataListener,true);
    }
}
