package com.vallavel.lida.ui.mvp.presenter;

import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.mvp.BaseView;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

/**
 * Follow action of the search result sheet (ConditionDialogTo).
 */
public class SuperSearchPresenter extends BasePresenter<BaseView> {

    /**
     * 关注/取消关注. The server message is shown as a toast; the sheet keeps its own follow state.
     */
    public void addAttention(int adapterType, String userId) {
        requestNormalData(NetEngine.getService().addAttention(adapterType, userId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                // The view may be gone by the time the reply arrives.
                if (view != null) {
                    ToastUtils.show(view.getContext(), msg);
                }
                return false;
            }
        });
    }
}
