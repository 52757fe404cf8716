/*
 * Pages move records of kind "1" for a ShopCartView and cancels one of them by its change_id. On
 * status 1 the cancel posts event 2048 carrying recordId on RxBus; any other status shows the
 * server message as a toast. Both calls use the US endpoints when the Depot int is 2.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.ShopCartView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class RevokeCancelPresenter extends BasePageListPresenter<ShopCartView> {

    public void cancelRevoke(int recordId, String change_id) {
        NetEngine.getService().setRevokeCancel(change_id);
        String depot = SpUtils.getInt("Depot")+"";
        requestNormalData(depot.equals("2") ? NetEngine.getService().setRevokeCancelUS(change_id)
                : NetEngine.getService().setRevokeCancel(change_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // recordId goes only into the event; the server receives change_id alone.
                if (res.getStatus() == 1)
                    RxBus.getInstance().post(new EventMessage(2048, recordId));
                else
                    ToastUtils.show(view.getContext(),res.getMsg());
                return false;
            }
        },true, R.string.logining);
    }

    @Override
    public void getData() {
        String depot = SpUtils.getInt("Depot")+"";
        requestNormalListData(depot.equals("2") ? NetEngine.getService().getMoveRecordUS(page,"1")
                : NetEngine.getService().getMoveRecord(page,"1"));
    }
}
