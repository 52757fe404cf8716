/*
 * Loads the goods that can go into an order and submits a chosen goods string to create one,
 * passing results to EleOrderGoodsView. Loading uses the data-style listener, which receives the
 * payload directly. Creation inspects the full Res for its status and total.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.ui.mvp.view.EleOrderGoodsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import network.RequestCall2;

import java.util.ArrayList;

public class EleOrderGoodsPresenter extends BasePresenter<EleOrderGoodsView> {
    public void loadGoods() {
        RequestCall2 goodsAPI = NetEngine.getService().getEleOrderGoods();
        requestNormalData(goodsAPI, new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                // The payload is used as a raw ArrayList with no status check.
                ArrayList list = (ArrayList) data;
                view.showGoodsList(list);
                return false;
            }
        });
    }

    public void createOrder(String goods) {
        Log.e("--99999--", "goods=: " + goods);
        // The second argument is fixed at "1".
        RequestCall2 commitCreateEleOrder = NetEngine.getService().getEleOrderCreate(goods, "1");
        requestNormalData(commitCreateEleOrder, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The dialog is closed before the status branch, so it goes away on success and
                // failure alike.
                DialogUtils.dismiss();

                if (res.getStatus() == 1) {
                    ArrayList list = (ArrayList) res.getData();
                    // The submitted goods string and the response total go to the view together
                    // with the result list.
                    view.showCreateResult(list, goods,res.getToTal());
                } else {
                    // On any status other than 1, the server message is toasted and the view shows
                    // its empty state.
                    ToastUtils.show(view.getContext(), res.getMsg());
                    view.showCreateEmpty();
                }
                return false;
            }
        });
    }
}
