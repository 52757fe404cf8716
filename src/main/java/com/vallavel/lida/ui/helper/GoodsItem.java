package com.vallavel.lida.ui.helper;

import java.io.Serializable;

/**
 * One goods line of a shipment: the goods id and name with the number of boxes (xiang) and of
 * single packs (he), as typed. Serializable so a list of them can be stored as a string.
 */
public class GoodsItem implements Serializable {

    public String xiangNum;
    public String goodsId;
    public String heNum;
    public String goodsName;

    public GoodsItem(String xiangNum, String goodsId, String heNum) {
        this(xiangNum, goodsId, heNum, null);
    }

    public GoodsItem(String xiangNum, String goodsId, String heNum, String goodsName) {
        this.xiangNum = xiangNum;
        this.goodsId = goodsId;
        this.heNum = heNum;
        this.goodsName = goodsName;
    }
}
