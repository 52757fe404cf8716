/*
 * Callbacks for an order goods screen: an EleOrderGoods list, a creation result carrying
 * EleOrderCreate entries with a message and int code, and an empty signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.EleOrderCreate;
import com.vallavel.lida.ui.mvp.model.EleOrderGoods;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface EleOrderGoodsView extends BaseActivity {
    /*
     * 更新数据
     * */
    void showGoodsList(ArrayList<EleOrderGoods>eleOrderGoodsArrayList);
    //创建数据成功 响应
    void showCreateResult(ArrayList<EleOrderCreate> eleOrderCreates,String msg,int code);
    //显示无商品
    void showCreateEmpty();
}
