/*
 * Backs a screen for moving stock: it reads the user's password settings, loads the goods list,
 * fetches info for one cargo and posts the move itself. Each method issues one request and passes
 * the reply straight to one view method. Only getPasswordInfo filters a null entity. postCoin
 * sends the storage mark and user password and returns status and message unchanged through
 * setResults, so the view judges the outcome.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.InfoDataEntity;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockYunManageView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

public class StockYunManagePresenter extends BasePresenter<StockYunManageView> {

    public void getUserPwd() {
        requestNormalData(NetEngine.getService().getUserPwd(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Status is not checked, so a reply without data passes null to setUserPwdEntity.
                UserPwdEntity userPwdEntity = (UserPwdEntity) res.getData();
                view.setUserPwdEntity(userPwdEntity);
                return false;
            }
        });
    }

    public void postCoin(String storage_mark, String userPwd) {
        requestNormalData(NetEngine.getService().getMove(storage_mark, userPwd), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                int status = res.getStatus();
                String msg = res.getMsg();
                view.setResults(status, msg);
                return false;
            }
        });
    }

    /**商品
     */
    public void getZhuGoods() {
        requestNormalData(NetEngine.getService().yunMoveGoods(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The raw list, possibly null or empty, goes to setGoodsData as is.
                ArrayList data = (ArrayList) res.getData();
                view.setGoodsData(data);
                return false;
            }
        });
    }
    public void getPasswordInfo(String cargo_id) {
        requestNormalData(NetEngine.getService().getInfoData(cargo_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                 InfoDataEntity infoDataEntity=(InfoDataEntity)res.getData();
                // A null entity calls nothing on the view; otherwise only its data field is passed
                // to getInfoSuccess.
                if (infoDataEntity!=null)  view.getInfoSuccess(infoDataEntity.data);
                return false;
            }
        });
    }

}
