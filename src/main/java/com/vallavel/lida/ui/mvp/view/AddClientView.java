/*
 * One callback delivering an AddClient result plus a string to a view built on BaseActivity.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.AddClient;
import com.tellelia.common.mvp.BaseActivity;

public interface AddClientView extends BaseActivity {
    /**
     * 显示添加客户结果
     */
    void showAddClient(AddClient addClient, String data);
}
