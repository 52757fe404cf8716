/*
 * Submits a top-up through rechargeCoin with the given api code, code and type. The response's
 * status and message go to the view whatever the status, so the view handles both success and
 * failure.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.CodeMessageView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;

public class PueseGoTopUpPresenter extends BasePresenter<CodeMessageView> {

    public void submitTopUp(String api_code, String code, String type) {

        requestNormalData(NetEngine.getService().rechargeCoin(api_code, code, type), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res t) {

                int status = t.getStatus();
                String message = t.getMsg();
                view.showCodeMessage(status, message);

                return false;
            }
        });
    }
}
