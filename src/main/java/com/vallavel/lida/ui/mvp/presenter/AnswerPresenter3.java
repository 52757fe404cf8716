/*
 * Submits an answer with content and an upload list through NetEngine's addAnswer call. When
 * requestNormalData delivers the reply, the presenter closes the dialog, shows a success toast and
 * finishes the activity.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ToastView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

public class AnswerPresenter3 extends BasePresenter<ToastView> {

    public void submitAnswer(String qId, String cont, String uploadList) {
        requestNormalData(
                NetEngine.getService().addAnswer(qId, cont, uploadList, ""),
                new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        DialogUtils.dismiss();
                        // The success text is shown without looking at res, so any reply that
                        // reaches this callback counts as success.
                        view.toast("评论成功");
                        view.finishActivity();
                        return false;
                    }
                });
    }
}
