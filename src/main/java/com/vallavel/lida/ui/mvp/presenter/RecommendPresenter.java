/*
 * Sends a recommendation with a title, content and cover under a fixed category and reports the
 * result. Status 1 goes to showStatus with the server message; any other status is shown as a
 * toast.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.StatusView3;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class RecommendPresenter extends BasePresenter<StatusView3> {

    public void addRecommend(String title, String content, String cover, String pay) {
        // The category is "1" for every recommendation sent from here.
        String CATEGORY = "1";
        requestNormalData(
                NetEngine.getService().addFindRecommed(title, content, cover, CATEGORY),
                new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        int status = res.getStatus();
                        String msg = res.getMsg();
                        if (status == 1) {
                            view.showStatus(msg);
                        } else {
                            ToastUtils.show(view.getContext(), msg);
                        }
                        return false;
                    }
                });
    }
}
