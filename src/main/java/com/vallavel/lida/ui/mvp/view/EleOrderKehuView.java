/*
 * Mirrors ClientListView for EleOrderKehuData: replace, append, single item with an int, filtered
 * list, int error code with message, and empty.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.EleOrderKehuData;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

/**
 * Error codes here are ints, unlike the string codes used by NewOrderView.
 */
public interface EleOrderKehuView extends BaseListView {
    //初始化客户列表
    void showKehuList(ArrayList<EleOrderKehuData> eleOrderKehuDatas);
    //更多数据
    void appendKehuList(ArrayList<EleOrderKehuData> eleOrderKehuDatas);
    //更新数据
    void showKehuItem(EleOrderKehuData eleOrderKehuData,int p);
    //显示错误
    void showKehuError(int code,String msg);
    //显示筛选后的客户列表
    void showKehuFilterList(ArrayList<EleOrderKehuData> eleOrderKehuDatas);
    //显示无客户
    void showKehuEmpty();
}
