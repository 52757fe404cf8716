/*
 * Loads goods for the order step and creates an order from a goods string. The goods list goes
 * straight to setGoodDatas. The create call passes its data, the same url and the total to
 * setOrderData; on failure it shows the message and calls changeState.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.ui.stockfactory.mvp.view.StockMillOneView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class StockMillOnePresenter extends BasePresenter<StockMillOneView> {

    public void getEleOrderGoods(){
        // This listener receives the payload directly, and it is cast to ArrayList without checks.
        requestNormalData(NetEngine.getService().yunOrderGoods(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                ArrayList data= (ArrayList) o;
                view.setGoodDatas(data);
                return false;
            }
        });
    }

    public void getEleOrderCreate(String url) {
        Log.e("--99999--","goods=: "+url);
        // The given url is always sent with "1" as the second argument.
        requestNormalData(NetEngine.getService().getYunOrder(url,"1"), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The loading dialog is dismissed on both outcomes, before the status is checked.
                DialogUtils.dismiss();
                // Only status 1 counts as success; for example, status 0 toasts the server message
                // and calls changeState.
                if (res.getStatus() == 1) {
                    ArrayList data = (ArrayList) res.getData();
                    view.setOrderData(data,url,res.getToTal());
                }else {
                    ToastUtils.show(view.getContext(),res.getMsg());
                    view.changeState();
                }
                return false;
            }
        });
    }
}
