/*
 * Requests the subcategory list for the fixed argument 1 and hands it to the article-category
 * view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ArticleCatView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ClassChildPresenter extends BasePresenter<ArticleCatView> {

    //加载子分类
    public void loadClassChildren() {
        requestNormalData(NetEngine.getService().getClassChild(1), new OnAcceptDataListener<ArrayList>() {
            @Override
            public boolean onAcceptData(ArrayList o, String msg, int state) {
                // The list goes to showArticleCats regardless of msg or state, so a failing state
                // still delivers whatever list arrived.
                view.showArticleCats(o);
                return false;
            }
        });
    }
}
