/*
 * Loads a column's editable details and sends edits back. It passes the details model or the
 * server's info message to the view. The two calls are independent, and nothing here ties an edit
 * to an earlier load.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ColumnEditData;
import com.vallavel.lida.ui.mvp.view.ColumnEditView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

public class ColumnEditPresenter extends BasePresenter<ColumnEditView> {

    public void loadColumnDetails(String columnId) {
        requestNormalData(NetEngine.getService().getMyColumnDetails(columnId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String info, int code) {
                ColumnEditData columnEditData = (ColumnEditData) data;
                view.showColumnEdit(columnEditData);
                return false;
            }
        });
    }

    /**
     * All seven values go in order to modifyColumnData without checks, so empty strings are sent
     * as they are.
     */
    public void modifyColumn(String columnId
            , String title
            , String logo
            , String bulletin
            , String link
            , String province_id
            , String area_id) {

        //修改专栏
        requestNormalData(NetEngine.getService().modifyColumnData(columnId
                , title
                , logo
                , bulletin
                , link
                , province_id
                , area_id
        ), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String info, int code) {
                // Only the info message reaches the view, whatever the code, so the view alone
                // decides how the result reads.
                view.showEditMessage(info);
                return false;
            }
        });
    }

}
