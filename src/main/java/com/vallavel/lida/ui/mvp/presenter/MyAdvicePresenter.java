/*
 * Serves the advice screen: a paged answer list, a single info record and a quiz state change. The
 * answer list takes a custom id from the view's params and sends it with the base class page and a
 * fixed third argument of "5". The state change goes through RequestUtils with a path and a
 * parameter map instead of the shared service, and its string code decides the outcome.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.MyAdvice;
import com.vallavel.lida.ui.mvp.view.AdviceView;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.utils.NetEngine;

import java.util.HashMap;
import java.util.Map;

public class MyAdvicePresenter extends BasePageListPresenter<AdviceView> {

    @Override
    public void getData() {
        String custom_id = (String) view.getParams_2();
        requestNormalListData(NetEngine.getService().getAnswerList(custom_id, page, "5"), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                return false;
            }
        });
    }

    public void loadMyInfo(String userId) {
        requestNormalData(NetEngine.getService().getMyInfo(userId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                MyAdvice advice = (MyAdvice) data;
                // A null payload leaves the view unchanged.
                if (advice != null) {
                    view.showAdvice(advice);
                }
                return false;
            }
        }, true);
    }

    public void setQuizState(String quiz_id, String t) {
        Map<String, String> paras = new HashMap<>();
        paras.put("quiz_id", quiz_id);
        paras.put("t", t);
        RequestUtils.request(view.getContext(), "User/Shichang/set_state", paras, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String code) {
                // Code "-1" is ignored, "1" tells the view the change is done, and any other code
                // shows the server message; for example, code "0" gives a toast.
                if (code.equals("-1")) {
                } else if (code.equals("1")) {
                    view.onAdviceDone();
                } else {
                    ToastUtils.show(view.getContext(), message);
                }
                return false;
            }
        });
    }
}
