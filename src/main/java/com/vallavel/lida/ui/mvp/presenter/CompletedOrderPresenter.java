/*
 * Drives a paged order list: getData loads one page filtered by a status string from the view.
 * Three actions each send one request and, on status 1, call back into the view with the row
 * position the caller gave. Other statuses leave the view untouched.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.ui.mvp.view.PayView3;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.utils.NetEngine;

public class CompletedOrderPresenter extends BasePageListPresenter<PayView3> {

    /**
     * Queries the order list filtered by cpt_id alone, with every other filter empty. Status 1
     * tells the view to show pay status for position.
     */
    public void queryPayStatus(String cpt_id, int position) {
        requestNormalData(NetEngine.getService().shopOrderList("", "", cpt_id, "", ""), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res normalRes) {
                if (normalRes.getStatus() == 1) {
                    view.showPayStatus(position);
                }
                return false;
            }
        });
    }

    public void operateOrder(String cid, String type, int position) {//取消or确认收货
        requestNormalData(NetEngine.getService().shopOrderCancelAndSure(cid, type, "", "", ""), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res normalRes) {
                if (normalRes.getStatus() == 1) {
                    view.showPayMessage(type, position);
                }
                return false;
            }
        });
    }

    /**
     * Requests pay info for order cid with method code "1". On status 1 the data is cast to
     * WeChatPayInfo for the view. The server message is logged whatever the status.
     */
    public void requestWxPay(String cid, int position) {//微信支付

        requestNormalData(NetEngine.getService().orderPay(cid, "1"), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res normalRes) {

                if (normalRes.getStatus() == 1) {
                    view.showWeChatPay((WeChatPayInfo)normalRes.getData(), position);
                }
                Log.e("pay",normalRes.getMsg());
                return false;
            }
        });

    }

    @Override
    public void getData() {

        // The view's second param must be a String. It fills the status filter, and page is sent
        // as text.
        String sts = (String) view.getParams_2();
        requestNormalListData(NetEngine.getService().shopOrderList(page + "", "", "", sts, ""), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res normalRes) {

                return false;
            }
        });
    }

}
