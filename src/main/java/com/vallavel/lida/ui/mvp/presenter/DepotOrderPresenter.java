/*
 * Runs the depot payment flow for a PayView. It loads the user's password entity and info data,
 * transfers goods to another user, places an order and submits an order with address details. The
 * stored "Depot" int picks between country and default endpoints for the three posts. Each post
 * routes its reply on the string status code. Only editDepot uses the submitting field.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.InfoDataEntity;
import com.vallavel.lida.ui.mvp.model.PayMoneys;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.mvp.view.PayView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.utils.NetEngine;

import java.util.HashMap;
import java.util.Map;

public class DepotOrderPresenter extends BasePresenter<PayView> {

    /**
     * Guard for editDepot. It starts true, the first call clears it, and any reply sets it
     * again.
     */
    private boolean submitting = true;

    public void loadUserPwd() {
        requestNormalData(NetEngine.getService().getUserPwd(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object object, String s, int code) {
                // The object is cast straight to UserPwdEntity and handed to the view, even when
                // it is null.
                UserPwdEntity pwdEntity = (UserPwdEntity) object;
                view.showUserPwd(pwdEntity);

                return false;
            }
        });
    }

    public void loadInfoData(String mobile) {
        requestNormalData(NetEngine.getService().getInfoData(mobile), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object object, String s, int code) {
                InfoDataEntity infoDataEntity = (InfoDataEntity) object;
                // Only the entity's data field reaches showPayError. A null entity is skipped, and
                // the view hears nothing in that case.
                if (infoDataEntity != null)
                    view.showPayError(infoDataEntity.data);

                return false;
            }
        });
    }

    //转赠
    public void editDepot(String tuserId, String goods, String tuserName) {

        // Blocks repeat transfers. Once a call has started, later calls return at once until a
        // reply re-enables the guard.
        String url;
        if (submitting) {
            submitting = false;
        } else return;

        // Depot 2 uses the country edit endpoint; any other value uses the default one.
        if (SpUtils.getInt("Depot") == 2) {
            url = "User/DepotCountry/edit_depot";
        } else {
            url = "User/Depot/edit_depot";
        }

        Map<String, String> params = new HashMap<>();
        // The target user id, the goods string and the target user's name are posted under the
        // server's field names.
        params.put("to_customer_id", tuserId);
        params.put("goods", goods);
        params.put("to_user_name", tuserName);

        RequestUtils.post(view.getContext(), url, params, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object response, String message, String statusCode) {
                // Every reply reopens the guard, so another transfer can be sent.
                submitting = true;
                // Status "-1" shows nothing, "1" passes the code and message to showPayFailure,
                // and any other code shows the message as a toast.
                if (statusCode.equals("-1")) {
                    submitting = true;

                } else if (statusCode.equals("1")) {
                    view.showPayFailure(statusCode, message);

                } else {
                    ToastUtils.show(view.getContext(), message);
                }
                return false;
            }
        });

    }

    //下单
    public void submitOrder(String pro_id, String goods, String get_fee, String ship_id, String agent_code, String cityId) {
        // Posts the order values to the endpoint chosen by the Depot value. cityId goes out as
        // city_id and the rest keep their own names.
        String url;
        if (SpUtils.getInt("Depot") == 2) {
            url = "User/DepotOrderCountry/order";
        } else {
            url = "User/Depot/order2";
        }

        Map<String, String> params = new HashMap<>();
        params.put("pro_id", pro_id);
        params.put("goods", goods);
        params.put("get_fee", get_fee);
        params.put("ship_id", ship_id);
        params.put("agent_code", agent_code);
        params.put("city_id", cityId);

        RequestUtils.post(view.getContext(), url, params, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object response, String message, String statusCode) {
                // On "1" the raw response is turned into a string and parsed by Gson into
                // PayMoneys, so its JSON must match that class. Every other code except "-1" sets
                // the view's status text and also toasts the message.
                if (!statusCode.equals("-1")) {
                    if (statusCode.equals("1")) {
                        Gson gson = new Gson();
                        PayMoneys payMoneys = gson.fromJson(String.valueOf(response), PayMoneys.class);
                        if (view != null) {
                            view.showPayMoneys(payMoneys);
                        }
                    } else {
                        view.showPayStatus(message);
                        ToastUtils.show(view.getContext(), message);
                    }
                }

                return false;
            }
        });
    }

    //提交地址信息
    public void submitAddressOrder(String agent_code, String fa_name, String realname, String mobile, String province, String city, String address, String rmark, String goods, String pro_id, String country, String ship_id) {
        Map<String, String> params = new HashMap<>();
        params.put("kehu_id", agent_code);
        params.put("name", fa_name);
        params.put("mobile", realname);
        params.put("province_id", mobile);
        params.put("city_id", province);
        params.put("address", city);
        params.put("goods", address);
        params.put("rmark", rmark);
        params.put("ship_id", goods);
        params.put("fa_name", pro_id);
        params.put("fa_mobile", country);
        params.put("agent_code", ship_id);
        // Uses the same two endpoints as submitOrder, chosen by the same Depot value.
        String url;
        if (SpUtils.getInt("Depot") == 2) {
            url = "User/DepotOrderCountry/order";
        } else {
            url = "User/Depot/order2";
        }
        RequestUtils.post(view.getContext(), url, params, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object response, String message, String statusCode) {
                // Here "-1" clears the view's pay input instead of being ignored, "1" goes to
                // showPayDetail, and other codes are shown as a toast.
                if (statusCode.equals("-1")) {
                    view.clearPayInput();

                } else if (statusCode.equals("1")) {
                    view.showPayDetail(statusCode, message);
                } else {
                    ToastUtils.show(view.getContext(), message);
                }
                return false;
            }
        });
    }
}
