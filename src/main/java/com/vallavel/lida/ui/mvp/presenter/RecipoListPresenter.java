/*
 * Lists a user's recipes page by page for a ClassInfoView, and also fetches a total count and
 * class details and deletes recipes. getData and countRecipo call the same lookRecipo query with
 * empty filters. The count call fixes the page at 1 and uses only the total from the Res, while
 * getData uses the inherited page. In every callback, success means a Res status of 1.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ClassInfoEntity;
import com.vallavel.lida.ui.mvp.view.ClassInfoView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class RecipoListPresenter extends BasePageListPresenter<ClassInfoView> {

    public void countRecipo(String userInfo) {
        // Page 1 is requested only to read the total; the records are ignored and the total is
        // shown as text through showMessage.
        requestNormalData(NetEngine.getService().lookRecipo(userInfo, 1, "", "", ""), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res resBean) {
                if (resBean.getStatus() == 1) {
                    view.showMessage(String.valueOf(resBean.getToTal()));
                }
                return false;
            }
        }, true);

    }

    public void loadClassInfo(String id) {
        requestNormalData(NetEngine.getService().getClassId(id), new OnAcceptResListener() {

            @Override
            public boolean onResAccept(Res resBean) {
                if (resBean.getStatus() == 1) {
                    // The data is cast to ClassInfoEntity only on status 1; other statuses leave
                    // the view untouched.
                    ClassInfoEntity classInfoEntity = (ClassInfoEntity) resBean.getData();
                    view.showClassInfo(classInfoEntity);
                }
                return false;
            }
        });
    }

    @Override
    public void getData() {
        String userInfo = (String) view.getParams_2();
        // Matches countRecipo's query except for the page, so the total and the list describe the
        // same records.
        requestNormalListData(NetEngine.getService().lookRecipo(userInfo, page, "", "", ""), true);
    }

    public void deleteRecipo(String fid) {
        requestNormalData(NetEngine.getService().getRecipoDel(fid), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res resBean) {
                if (resBean.getStatus() == 1) {
                    ToastUtils.show(view.getContext(), resBean.getMsg());
                    // A successful delete toasts the message and calls showEmpty.
                    view.showEmpty();
                }
                return false;
            }
        });
    }
}
