/*
 * Loads and edits a single info record by id. loadInfoData passes the record's data field to the
 * view, and editData sends one key and value change, then picks a view callback by its action
 * code.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.InfoDataEntity;
import com.vallavel.lida.ui.mvp.view.CountView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class InfoEditPresenter extends BasePresenter<CountView> {
    public void loadInfoData(String id) {
        requestNormalData(NetEngine.getService().getInfoData(id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object out, String msg, int what) {
                InfoDataEntity infoDataEntity = (InfoDataEntity) out;
                // The inner data field of InfoDataEntity, not the whole entity, goes to
                // onStartCountError.
                view.onStartCountError(infoDataEntity.data);
                return false;
            }
        });
    }

    public void editData(String id, String key, String data,String action) {
        requestNormalData(NetEngine.getService().getEditData(id,key,data), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    // Only status 1 triggers a callback: action "1" calls onStartCount, "2"
                    // onStopCount and "3" onStopCountError with the value just sent. Any other
                    // action does nothing, and a null action throws here.
                    if(action.equals("1")) {
                        view.onStartCount();
                    }
                    if(action.equals("2")){
                        view.onStopCount();
                    }
                    if(action.equals("3")){
                        view.onStopCountError(data);
                    }

                }
                return false;
            }
        });
    }
}
