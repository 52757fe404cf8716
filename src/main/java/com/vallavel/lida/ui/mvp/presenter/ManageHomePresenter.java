/*
 * Fills a management home screen from three independent service calls: the column list, the
 * customer-service details and the registration days. Each call is started on its own and reports
 * to its own ColumnManageView method through the base presenter's helpers.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ManageKuFuEntity;
import com.vallavel.lida.ui.mvp.model.RegiterDaysEntity;
import com.vallavel.lida.ui.mvp.view.ColumnManageView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ManageHomePresenter extends BasePresenter<ColumnManageView>{

    //加载栏目
    public void loadManageColumns(){
        // The view must be attached here, because its context is read before any request is made.
        // A stored language of 1 selects "EN", and any other value selects "ZN".
        String language = SpUtils.getLanguage(view.getContext()) == 1 ? "EN" : "ZN";
        requestPageNormalData(NetEngine.getService().setManageColumn2(language), new OnAcceptDataListener<ArrayList>() {
            @Override
            public boolean onAcceptData(ArrayList o, String msg, int state) {
                // The columns arrive through the paged helper and reach the view together with the
                // message, whatever the state.
                view.showColumns(o,msg);
                return false;
            }
        });
    }
    //加载客服
    public void loadCustomerService(){
        // Passes an empty string as the only argument to setKuFu.
        requestNormalData(NetEngine.getService().setKuFu(""), new OnAcceptResListener<ManageKuFuEntity>() {
            @Override
            public boolean onResAccept(Res<ManageKuFuEntity> res) {
                // Only status 1 forwards the entity; any other status makes no view call.
                if (res.getStatus() == 1) {
                    ManageKuFuEntity dataBean = res.getData();
                    view.showKuFu(dataBean);
                }
                return false;
            }
        });
    }
    //加载注册天数
    public void loadRegisterDays(){
        requestNormalData(NetEngine.getService().getRegiterDays(), new OnAcceptResListener<RegiterDaysEntity>() {
            @Override
            public boolean onResAccept(Res<RegiterDaysEntity> res) {
                // The same rule applies here: a status other than 1 leaves the view untouched.
                if (res.getStatus() == 1) {
                    RegiterDaysEntity dataBean = res.getData();
                    view.showRegisterDays(dataBean);
                }
                return false;
            }
        });
    }
}
