/*
 * Drives the electronic purse log screen. loadCoinLogHeader fetches the summary header. getData
 * pages through the log entries with the inherited page counter. The query values for getData come
 * from the view as a positional String array.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ElectronicPurseHeader;
import com.vallavel.lida.ui.mvp.view.ElectronicPurseListView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ElectronicPurseLogPresenter extends BasePageListPresenter<ElectronicPurseListView> {

    public void loadCoinLogHeader(final String coin_type, String user_id, String con_id, String id, String p_id) {
        requestNormalData(NetEngine.getService().getCoinLogHeaderData(coin_type, user_id, con_id, id, p_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ElectronicPurseHeader header = (ElectronicPurseHeader) res.getData();
                // The coin_type argument is sent back with the header so the view knows which coin
                // the header belongs to.
                view.showPurseHeader(header, coin_type);
                return false;
            }
        });

    }

    @Override
    public void getData() {
        // getParams_2 must return a String[] with at least five entries in this fixed order: id1,
        // shopId, id2, letter, contract_id. A shorter array throws ArrayIndexOutOfBoundsException.
        String[] params = (String[]) view.getParams_2();
        String id1 = params[0];
        String shopId = params[1];
        String id2 = params[2];
        String letter = params[3];
        String contract_id = params[4];
        // The current page is sent with each call, so the next page depends on the base class
        // advancing page.
        requestPageListData(NetEngine.getService().getNewCoinLog(id1, shopId, id2, letter, contract_id, this.page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ArrayList data = (ArrayList) res.getData();
                view.showPurseList(data);
                return false;
            }
        });
    }
}
