/*
 * Loads the goods the user holds in the cloud and submits a depot application for chosen goods.
 * The country flag from SpUtils picks one of two endpoints for the application, and the reply is
 * routed on its string status code.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.vallavel.lida.ui.mvp.view.HasGoodsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.utils.NetEngine;

import java.util.HashMap;
import java.util.Map;

public class CloudGoodsPresenter extends BasePresenter<HasGoodsView> {

    public void loadCloudGoods() {
        requestNormalData(NetEngine.getService().getCloudGoods(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String error, int code) {
                // The data is cast to HasGoods and passed on without a check, so if data is null
                // the view receives null.
                HasGoods hasGoods = (HasGoods) data;
                view.showHasGoods(hasGoods);
                return false;
            }
        });
    }

    public void applyDepot(String goods, String apply_mark) {
        String url;
        // Country flag 1 selects the country endpoint; any other value uses the default one.
        if (SpUtils.getCountryFlag(view.getContext()) == 1) {
            url = "User/DepotCountry/apply";
        } else {
            url = "User/Depot/apply";
        }

        Map<String, String> params = new HashMap<>();
        params.put("goods", goods);
        params.put("apply_mark", apply_mark);

        RequestUtils.post(view.getContext(), url, params, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object response, String message, String statusCode) {
                // Status "-1" is ignored and "1" goes to showGoodsPair with the message. Any other
                // code shows the message as a toast, so "0" with a message toasts that message.
                if (!statusCode.equals("-1")) {
                    if (statusCode.equals("1")) {
                        view.showGoodsPair(statusCode, message);
                    } else {
                        ToastUtils.show(view.getContext(), message);
                    }
                }
                return false;
            }
        });
    }
}
