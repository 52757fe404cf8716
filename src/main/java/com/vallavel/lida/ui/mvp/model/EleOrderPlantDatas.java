/*
 * Holds three price strings and a ship_list of ShipListBean options; the list is null until
 * assigned.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class EleOrderPlantDatas {

    public String liwu_price;
    public String baozhuangfee;
    public String zhu_goods_price;
    public List<ShipListBean> ship_list;

    public static class ShipListBean {

        public String price;
        public String ship_code;
        public String desc;
        public String msg;
        public String is_on;
        public String ship_id;
        public String ship_name;
        /**
         * The only field given an initial value, while is_on stays text.
         */
        public boolean flag = false;
    }
}
