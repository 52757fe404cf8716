/*
 * Extends BaseActivity with six callbacks: a transfer result with code, message and data, interest
 * data, a UserPwdEntity, a plain message, an order list with a total, and a refresh signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.EleOrderGoods;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseLiLv;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseZhuanZhang;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface ElectronicPurseView extends BaseActivity {
    void showTransfer(int code, String msg, ElectronicPurseZhuanZhang data);

    void showInterest(ElectronicPurseLiLv electronicPurseLiLv);

    void showPurseUserPwd(UserPwdEntity userPwd);

    void showPurseMessage(String msg);

    /**
     * The total arrives as a String alongside the DataBean list.
     */
    void showPurseOrders(ArrayList<EleOrderGoods.DataBean> data, String all_order_price);

    void onPurseRefresh();
}
