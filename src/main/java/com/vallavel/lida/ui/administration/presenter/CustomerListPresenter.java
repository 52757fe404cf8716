/*
 * Looks up customers for the fixed brand id "6", using the customer id and code taken from the
 * view's parameter array, and treats the result as a check. On the first page a non-empty list
 * calls showPasswordError, while an empty or null list calls showPasswordResult with the code.
 */
package com.vallavel.lida.ui.administration.presenter;

import com.vallavel.lida.ui.administration.view.PasswordView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

import java.util.ArrayList;

public class CustomerListPresenter extends BasePageListPresenter<PasswordView> {
    @Override
    public void getData() {

        String BrandId = String.valueOf("6");
        // Expects a String array with at least three elements: index 1 is the customer id and
        // index 2 is the code; index 0 is not read here.
        String[] params = (String[]) view.getParamsObject();
        String code = params[2];
        String Customer_ID = params[1];
        requestPageListData(NetEngine.getService().CustomerGetThree(Customer_ID, BrandId, "0", page, code), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String message, int responseCode) {
                ArrayList list = (ArrayList) o;
                // Pages after the first produce no view callback.
                if (page == 1) {
                    if (list != null && list.size() > 0) {
                        view.showPasswordError();
                    } else if (page == 1 && (list == null || list.size() == 0)) {
                        view.showPasswordResult(code);
                    }
                    return false;

                }
                return false;
            }
        });
    }
}
