/*
 * Pages through templates for the type string the view gives as its second params. It also reports
 * a share for an article and tells the view to finish refreshing when the server answers with
 * status 1.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.view.RefreshView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class ArticleSharePresenter extends BasePageListPresenter<RefreshView> {

    @Override
    public void getData() {
        String typeStr = (String) (view).getParams_2();
        // TextUtils.isEmpty is true for both null and "", so either one skips the request and the
        // list stays as it is.
        if (TextUtils.isEmpty(typeStr)) return;
        requestPageListData(NetEngine.getService().getTemplate(typeStr, page));
    }

    public void countShare(String id) {
        requestNormalData(NetEngine.getService().getArticleSharenum(id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Any other status leaves the view's refresh state as it was.
                if (res.getStatus() == 1) {
                    view.refreshComplete();
                }
                return false;
            }
        });
    }
}
