/*
 * Fetches share image data for a paid order by its pay_order_no from one of two endpoints,
 * getYunOrderShare or shareOrderImgto. In both cases the reply's message and URL go to the view
 * through setImgData.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import com.vallavel.lida.ui.stockfactory.mvp.view.StockSuccessView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class StockSuccessPresenter extends BasePresenter<StockSuccessView> {
    public void getImgData(String pay_order_no) {
        requestNormalData(NetEngine.getService().getYunOrderShare(pay_order_no), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Only status 1 reaches the view; other statuses are dropped without notice, so
                // the view keeps what it showed before.
                if (res.getStatus() == 1) {
                    view.setImgData(res.getMsg(), res.geturl());
                }

                return false;
            }
        });

    }

    public void getImgDataTo(String pay_order_no) {
        requestNormalData(NetEngine.getService().shareOrderImgto(pay_order_no), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Handled exactly as in getImgData, so the view cannot tell which endpoint
                // produced the message and URL.
                if (res.getStatus() == 1) {
                    view.setImgData(res.getMsg(), res.geturl());

                }

                return false;
            }
        });
    }

}
