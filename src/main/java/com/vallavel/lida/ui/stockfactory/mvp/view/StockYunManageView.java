/*
 * View contract that receives a MoveGoodsBean list, a success message, a status-and-message result
 * and a UserPwdEntity, each through its own callback, so a presenter can report several requests
 * independently.
 */
package com.vallavel.lida.ui.stockfactory.mvp.view;

import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.stockfactory.mvp.model.MoveGoodsBean;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface StockYunManageView extends BaseActivity {


    void setGoodsData(ArrayList<MoveGoodsBean> goodsdata);

    /**
     * Passes only a message; success is implied by which callback the presenter chooses.
     */
    void getInfoSuccess(String msg);

    void setResults(int status, String msg);
    void setUserPwdEntity(UserPwdEntity data);
}
