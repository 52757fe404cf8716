/*
 * List callbacks for a wallet page: ElectronicPurse rows, and an ElectronicPurseHeader paired with
 * an error code string, each delivered independently.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ElectronicPurse;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseHeader;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface ElectronicPurseListView extends BaseListView {
    //个人电子钱包主页的列表
    void showPurseList(ArrayList<ElectronicPurse> electronicPurse);

    //个人电子钱包的头布局显示
    void showPurseHeader(ElectronicPurseHeader electronicPurseHeader,String errorCode);
}
