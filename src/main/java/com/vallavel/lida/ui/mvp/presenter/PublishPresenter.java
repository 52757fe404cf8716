/*
 * Publishes text with a base64-encoded image and, once the response arrives, closes the dialog and
 * the view's loading indicator.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.LoadView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

public class PublishPresenter extends BasePresenter<LoadView> {
    public void publish2(String content,String base64Img) {
        requestNormalData(NetEngine.getService().publish(content, base64Img), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The response status is not read, so both close whatever the server returns.
                DialogUtils.dismiss();
                view.hideLoading();
                return false;
            }
        });
    }
}
