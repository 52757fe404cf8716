/*
 * Sends two requests through NetEngine and forwards the results to a StockApplicationView: a goods
 * list, and a reply built from a user id, state and goods name.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import com.vallavel.lida.ui.stockfactory.mvp.view.StockApplicationView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

/**
 *@content 申请囤货
 */

public class StockApplicationPresenter extends BasePresenter<StockApplicationView>{

    //获取商品数据
    public void getGoodsData(){
        requestNormalData(NetEngine.getService().getGoods(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The view receives only a successful result; on failure setYunGoods is not
                // called. The data is passed on as a raw ArrayList without element checks.
                if(res.isOk()){
                    ArrayList data = (ArrayList) res.getData();
                    view.setYunGoods(data);
                }
                return false;
            }
        });
    }

    //回复申请
    public void replyMoney(String user_id, String state, String goods_name){
        requestNormalData(NetEngine.getService().getApply(user_id, state, goods_name), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Unlike getGoodsData, this forwards the status and message for every response and
                // leaves the outcome to the view.
                view.setStatus(res.getStatus(),res.getMsg());
                return false;
            }
        });
    }
}
