/*
 * Holds location ids, a name and a zc_stage list of price and count pairs.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class RaiseItem {

    public String city_id;
    public String member_name;
    public String province_id;
    public ArrayList<ZcStageBean> zc_stage;

    public static class ZcStageBean {

        public String price;
        /**
         * count starts as the string "-1" instead of null.
         */
        public String count="-1";

    }
}
