/*
 * Fetches the list of search keywords and shows it in a StringListView. Only a reply with status 1
 * reaches the view; any other status leaves it untouched.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.StringListView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

public class SearchAllDataOnePresenter extends BasePresenter<StringListView> {

    public void loadData(){
        requestNormalData(NetEngine.getService().getKeyWords(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus()==1){
                   // The generic cast is unchecked at runtime, so an element that isn't a String
                   // fails only when it is read.
                   ArrayList<String> keyWords = (ArrayList<String>) res.getData();
                    view.showStringList(keyWords);
                }
                return false;
            }
        });
    }
}
