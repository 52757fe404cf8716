/*
 * Loads the answer list and routes it by a type flag. Type "1" binds the list and saves it to the
 * local database. Every other type replaces all cached rows with the new list, and only type "3"
 * then dismisses the dialog and binds. getData only marks the list as having no more pages.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.MyteamEntityPage;
import com.vallavel.lida.ui.mvp.view.TeamPageListView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.ArrayList;
import java.util.List;

public class AnswerListPresenter2 extends BasePageListPresenter<TeamPageListView> {
    public void loadAnswerList(String type){
        // Always asks for page "1"; the type argument only steers what is done with the result.
        requestNormalData(NetEngine.getService().getAnswerListPage("1"), new OnAcceptResListener(){
            @Override
            public boolean onResAccept(Res res) {
                ArrayList<MyteamEntityPage> lists = (ArrayList<MyteamEntityPage>) res.getData();
                if (lists!=null && lists.size()>0) {
                    if (type.equals("1")) {
                        view.bindData(lists, false);
                        DbHelper.saveAll(lists);
                    } else {
                        //先判断本地数据库是否有缓存，若有，先删除再保存
                        if (view==null || view.getContext()==null) { return false; }
                        // Other types first delete every cached MyteamEntityPage row, then save
                        // the new list, so the table holds just this response. For type "2", for
                        // example, the method then returns before binding or calling
                        // showTeamPageList.
                        List<MyteamEntityPage> localList = DbHelper.loadAll(MyteamEntityPage.class);
                        if (localList!=null && localList.size()>0) {
                            DbHelper.deleteAll(localList);
                        }
                        DbHelper.saveAll(lists);

                        if (!type.equals("3")) { return false; }
                        DialogUtils.dismiss();
                        view.bindData(lists, false);
                    }
                    view.showTeamPageList(lists);
                } else {
                    // With a null or empty list, the dialog is closed only for type "3", while
                    // onTeamPageDone runs for every type.
                    if (type.equals("3") && view!=null && view.getContext()!=null) {
                        DialogUtils.dismiss();
                    }
                    view.onTeamPageDone();
                }
                return false;
            }
        });
    }

    @Override
    public void getData() {
        view.hasMore(false);
    }
}
