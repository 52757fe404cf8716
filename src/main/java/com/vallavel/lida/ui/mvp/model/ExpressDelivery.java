/*
 * Pairs a goods list of id-and-name entries with a kuaidi list of name-and-code entries; both
 * start null.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class ExpressDelivery {

    public List<GoodsBean> goods;
    public List<KuaidiBean> kuaidi;

    public static class GoodsBean {

        public String goods_id;
        public String goods_name;
    }

    public static class KuaidiBean {

        public String name;
        public String code;
    }
}
