/*
 * Chooses between the plain paged column list and a keyword search, based on the view's second
 * parameter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.view.TrainColumEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class ColumnSearchPresenter extends BasePageListPresenter<TrainColumEmptyView> {
    @Override
    public void getData() {
        String userInfo = (String) view.getParams_2();
        // TextUtils.isEmpty is true for null or "", and either gives the unfiltered list; any
        // other text, even a space, becomes the search term.
        if(TextUtils.isEmpty(userInfo)){
            requestPageListData(NetEngine.getService().getColumn(page));
        }else {
            //搜索
            requestPageListData(NetEngine.getService().getSuperSearchZhuangZl(userInfo,page));
        }

    }
}
