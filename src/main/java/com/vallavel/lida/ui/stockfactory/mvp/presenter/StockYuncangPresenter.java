/*
 * Pages through the log list from getYunLog and fetches a CheckCancelBean from checkCancel for the
 * view's checkData. The two requests are independent and share no state beyond the inherited page.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import com.vallavel.lida.ui.stockfactory.mvp.model.CheckCancelBean;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockYuncangView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class StockYuncangPresenter extends BasePageListPresenter<StockYuncangView> {


    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getYunLog(page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {

                return false;
            }
        });
    }
    public void getCheckCancel() {
        requestNormalData(NetEngine.getService().checkCancel(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // No status check is made; a null data value reaches checkData as null.
                CheckCancelBean checkCancelBean=(CheckCancelBean) res.getData();
                view.checkData(checkCancelBean);
                return false;
            }
        });
    }

}
