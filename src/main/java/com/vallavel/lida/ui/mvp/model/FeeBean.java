/*
 * Holds one shipping fee option, with is_on as a boolean and price as text.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class FeeBean {

    public boolean is_on;
    public String ship_id;
    public String ship_name;
    public String ship_code;
    public String price;
    public String desc;

    /**
     * Non-static and package-private, so an instance needs an enclosing FeeBean.
     */
    class BaoZhuangFeeBean{

        public String fendan;
        public String baozhuangxiang;
        public String price;
        public String num;
        public String weight;
        public ArrayList<String> xiang;
    }
}
