/*
 * Loads one page of orders from getYunOrder with the first argument fixed to "2", filtered by the
 * keyword the view holds, and lets the view react to whether anything came back; it also submits a
 * refusal for one item of an order. getData reads the view together with page and flag, the last
 * two inherited from BasePageListPresenter, so these must be set before a load. setSubmmit reports
 * back with the row position it was given, so the view can update that one row.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.SearchSetView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class StockRecordFFPresenter extends BasePageListPresenter<SearchSetView> {

    @Override
    public void getData() {
        // Skips the request when the view is detached or has no context, since the callback needs
        // that context for the toast text.
        if (view != null && view.getContext() != null) {
            final String keyword = (String) view.getParams_2();
            requestPageListData(NetEngine.getService().getYunOrder("2", keyword, page,flag), new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    if (res.getStatus() == 1) {
                        ArrayList data = (ArrayList) res.getData();
                        // Only an empty keyword search shows the no-results toast and calls
                        // deleteData; an empty unfiltered page leaves the view untouched, and a
                        // status other than 1 calls no view method.
                        if (data == null || data.size() == 0) {
                            if (!TextUtils.isEmpty(keyword)) {
                                ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_query));
                                view.deleteData();
                            }
                        } else view.searchSuccessful();

                    }
                    return false;
                }
            });
        }

    }

    /**
     * 货款拒收
     */
    public void setSubmmit(String orderId, String id, String refuseNum, String refuseDes, String money, String flag, final int position) {
        // The callback does not check code or data: it shows the server message, closes the dialog
        // and calls setSuess with the given position.
        requestNormalData(NetEngine.getService().setReturngoods(orderId, id, refuseNum, refuseDes, money, flag), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtils.show(view.getContext(), msg);
                DialogUtils.dismiss();
                view.setSuess(position);

                return false;
            }
        });


    }

}
