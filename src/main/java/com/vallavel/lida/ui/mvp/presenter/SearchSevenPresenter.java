/*
 * Lists pages of users that match the search keyword and sends addAttention requests. getData
 * reads SearchAllDataActivity's static keyword, turning null or empty into an empty string. On a
 * status-1 first page it calls onFirst when the list is null or empty and onSecond otherwise.
 * requestAction closes the wait dialog and toasts the server message whatever the status.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.activity.SearchAllDataActivity;
import com.vallavel.lida.ui.mvp.view.StepPairView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.widget.DialogUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class SearchSevenPresenter extends BasePageListPresenter<StepPairView> {

    public void requestAction(int adapterType,String User_ID) {
        requestNormalData(NetEngine.getService().addAttention(adapterType,User_ID), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                DialogUtils.dismiss();
                ToastUtils.show(view.getContext(),msg);
                return false;
            }
        });
    }
    @Override
    public void getData() {
        String keyword;
        if (TextUtils.isEmpty(SearchAllDataActivity.keyword)){
            keyword = "";
        }else {
            keyword = SearchAllDataActivity.keyword;
        }
        requestPageListData(NetEngine.getService().lookFridends(keyword,page), new
                OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        if (res.getStatus()==1){
                            // Later pages never change the state. For example, a second page with
                            // no users calls neither onFirst nor onSecond.
                            if (page ==1){
                                ArrayList searchFridends = (ArrayList) res.getData();
                                if (searchFridends==null || searchFridends.size()==0){
                                    view.onFirst();
                                }else {
                                    view.onSecond();
                                }
                            }
                        }
                        return false;
                    }
                });
    }
}
