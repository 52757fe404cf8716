/*
 * Combines a nested BrandLevelBean with flat share fields; Customer_ID and Second are ints that
 * default to 0, while the nested id and brandlevel are Strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class NewShareLevelInfo {

    public BrandLevelBean BrandLevel;
    public int Customer_ID;
    public int Second;
    public String BrandName;
    public String SUrl;
    public String Url;
    public String img;
    public String CreateCustomerName;
    public String CardPath;

    public static class BrandLevelBean {

        public String id;
        public String brand_id;
        public String brandlevelname;
        public String brandlevel;
    }
}
