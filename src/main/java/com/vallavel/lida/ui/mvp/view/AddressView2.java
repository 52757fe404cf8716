/*
 * BaseActivity view callbacks for address data and for the outcome of adding a client, which
 * arrives as an AddClient plus an id string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.AddClient;
import com.vallavel.lida.ui.mvp.model.AddressInfoEntity;
import com.tellelia.common.mvp.BaseActivity;

public interface AddressView2 extends BaseActivity {
    /**
     * 显示地址信息
     */
    void showAddress(AddressInfoEntity addressInfoEntity);

    /**
     * 显示添加客户结果
     */
    void showAddClientResult(AddClient addClient, String id);

}
