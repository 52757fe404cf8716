/*
 * Loads authorization info for a level taken from the stored "Depot" value ("1" when it is 1, "6"
 * otherwise), uploads an image and changes the delivery address. A successful upload or address
 * change reloads the authorization info, so the view is refreshed through loadShouQuan. The upload
 * goes through RequestUtils with a path and a parameter map, while the other two calls use the
 * shared service.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ShouQuanInfo;
import com.vallavel.lida.ui.mvp.view.AuthView;
import com.tellelia.common.inter.OnAcceptErrorListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.HashMap;
import java.util.Map;

public class ShouQuanPresenter extends BasePresenter<AuthView> {

    public void loadShouQuan() {
        String LEVEL;
        if (SpUtils.getInt("Depot") == 1)
            LEVEL = "1";
        else
            LEVEL = "6";
        requestNormalData(NetEngine.getService().getMyShouQuan(LEVEL), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ShouQuanInfo shouQuanInfo = (ShouQuanInfo) res.getData();
                view.showAuthInfo(shouQuanInfo);
                return false;
            }
        });
    }

    public void uploadImage(String img) {
        Map<String, String> paras = new HashMap<>();
        paras.put("img", img);
        RequestUtils.request(view.getContext(), "Antifake/Customer/UploadImg", paras, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String type) {
                // Type "-1" only closes the dialog, "1" reloads the info, and any other type
                // closes the dialog and shows the message.
                if (type.equals("-1")) {
                    DialogUtils.dismiss();
                } else if (type.equals("1"))
                    loadShouQuan();
                else {
                    DialogUtils.dismiss();
                    ToastUtils.show(view.getContext(), message);
                }
                return false;
            }
        });
    }

    //修改收货地址
    public void modifyAddress(String address_id, String receipter, String phone) {
        requestNormalData(NetEngine.getService().postModifyAddress(address_id, receipter, phone), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.toast(res.getMsg());
                // The message toast is shown for every status; status 1 then reloads the info, and
                // any other status ends the view's auth step.
                if (res.getStatus() == 1) {
                    loadShouQuan();
                } else {
                    view.onAuthDone();
                }
                return false;
            }
        }, new OnAcceptErrorListener() {
            @Override
            public boolean onResAccept(Throwable e) {
                view.onAuthDone();
                return false;
            }
        });
    }
}
