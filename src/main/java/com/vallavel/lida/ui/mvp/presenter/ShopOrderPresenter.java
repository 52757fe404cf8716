/*
 * Runs a shop checkout: it loads the user's addresses, quotes the fee for the chosen goods and
 * route, creates the order, then requests WeChat or Alipay payment data. Each step is an
 * independent requestNormalData call whose result reaches AddressView3 through its callbacks. The
 * payment calls take an order_id, so an order must already exist when they run.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.vallavel.lida.ui.mvp.model.FeeBean;
import com.vallavel.lida.ui.mvp.view.AddressView3;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ShopOrderPresenter extends BasePresenter<AddressView3> {

    public void loadAddresses() {
        requestNormalData(NetEngine.getService().shopAddress(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Addresses go to the view as an untyped list only on status 1; on failure the
                // view gets nothing.
                if (res.getStatus() == 1) {
                    ArrayList addressBeans = (ArrayList) res.getData();
                    view.showAddresses(addressBeans);
                }
                return false;
            }
        });
    }

    public void payByWeChat(String order_id, String pay_type) {
        requestNormalData(NetEngine.getService().orderPay(order_id, pay_type), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Status 1 delivers the WeChatPayInfo to showFeePay; otherwise the server message
                // is shown through the view. The message is logged in both cases.
                if (res.getStatus() == 1) {
                    WeChatPayInfo data = (WeChatPayInfo) res.getData();
                    view.showFeePay(data);
                } else {
                    view.toast(res.getMsg());
                }
                Log.e("pay",res.getMsg());
                return false;
            }
        });
    }

    public void loadFee(String ucash_type, String belong_type, String area_id, String leibie_id, String send_id, String merchant_id, String goods_type, String goods_weight, String goods_kg, String type, String goods_id, String num, String address_id, String r_address_id, String svip) {
        // All fifteen values are passed to shopOrderFee in the same order; this method adds no
        // checks of its own.
        requestNormalData(NetEngine.getService().shopOrderFee(ucash_type, belong_type, area_id, leibie_id, send_id, merchant_id, goods_type, goods_weight, goods_kg, type, goods_id, num, address_id, r_address_id, svip), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    ArrayList<FeeBean> feeBeans = (ArrayList<FeeBean>) res.getData();
                    // Only the first FeeBean is shown. A null or empty list on status 1 leaves the
                    // view unchanged.
                    if (feeBeans != null && !feeBeans.isEmpty()) {
                        view.showFee(feeBeans.get(0));
                    }
                }
                return false;
            }
        });
    }

    public void createOrder(String ucash_type, String belong_type, String area_id, String leibie_id, String send_id, String merchant_id, String goods_type, String goods_weight, String goods_kg, String type, String goods_id, String num, String address_id, String r_address_id, String remark, String pay_type, String svip, String couponID) {
        // The request takes seventeen of the eighteen parameters; couponID is used only to choose
        // the view callback below.
        requestNormalData(NetEngine.getService().shopOrderCreate(ucash_type, belong_type, area_id, leibie_id, send_id, merchant_id, goods_type, goods_weight, goods_kg, type, goods_id, num, address_id, r_address_id, remark, pay_type, svip), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // On success the url field of Res carries the message. Example: pay_type "1" with
                // couponID "12" goes to onAddressError, while pay_type "1" with couponID "0" or
                // empty, or any other pay_type, goes to showFeeMessage.
                if (res.getStatus() == 1) {
                    String msg = res.geturl();
                        if ("1".equals(pay_type) && !TextUtils.isEmpty(couponID) && !couponID.equals("0")) {
                            view.onAddressError(msg);
                        }else{
                            view.showFeeMessage(msg);
                        }
                } else {
                    view.toast(res.getMsg());
                }
                return false;
            }
        });
    }

    /**
     * Alipay counterpart of payByWeChat. Its success data is a String passed to onAddressSaved, where
     * payByWeChat's is a WeChatPayInfo.
     */
    public void payByAlipay(String order_id, String pay_type) {
        requestNormalData(NetEngine.getService().orderPayZFB(order_id, pay_type), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // A status of 1 passes the data as a String to onAddressSaved; other statuses show
                // the message through the view, and the message is logged either way.
                if (res.getStatus() == 1) {
                    view.onAddressSaved((String) res.getData());
                } else {
                    view.toast(res.getMsg());
                }
                Log.e("pay",res.getMsg());
                return false;
            }
        });
    }
}
