/*
 * Fetches the child classes of fixed parent 28 and hands the list to the ArticleCatView3
 * unchanged.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ArticleCatView3;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ClassChildPresenter3 extends BasePresenter<ArticleCatView3> {
    public void loadClassChildren(){
        requestNormalData(NetEngine.getService().getClassChild(28), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int what) {
                // The data is cast to a raw ArrayList with no checks, so the element type is
                // whatever the service returns.
                view.showArticleCats((ArrayList) data);
                return false;
            }
        });
    }
}
