/*
 * Presenter for ArticleCatView2 that loads a list of child categories in one request and shows it.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ArticleCatView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

import java.util.ArrayList;

/**
 * 文章分类子
 */
public class ClassChildPresenter2 extends BasePresenter<ArticleCatView2> {

    public void loadClassChildren() {
        // The category argument is fixed at 11, so every call requests the same category; the raw
        // ArrayList goes to the view unchecked.
        requestNormalData(NetEngine.getService().getClassChild(11), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ArrayList body = (ArrayList) data;
                view.showArticleCats(body);
                return false;
            }
        });
    }
}
