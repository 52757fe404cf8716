/*
 * List callbacks for Client items: a full replacement, an appended batch, a single item with an
 * int, a filtered list, an error code with message, and an empty signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Client;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface ClientListView extends BaseListView {
    //初始化客户列表
    void showClientList(ArrayList<Client> clients);
    //更多数据
    void appendClientList(ArrayList<Client> clients);
    //更新数据
    void showClientItem(Client client,int p);
    //显示错误
    void showClientError(int code,String msg);
    //显示筛选后的客户列表
    void showClientFilterList(ArrayList<Client> clients);
    //显示无客户
    void showClientEmpty();
}
