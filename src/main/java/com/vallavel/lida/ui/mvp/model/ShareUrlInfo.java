/*
 * Wrapper whose items field is a single ItemsBean rather than a list. Its lists field is a
 * wildcard List whose element type is not fixed here.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class ShareUrlInfo {

    public int id;
    public Object total;
    public int count;
    public int page;
    public String messages;
    public String url;
    public ItemsBean items;
    public List<?> lists;


    public static class ItemsBean {

        public String CardPath;
        public int Second;
        public String BrandName;
        public int Customer_ID;
        public String CreateAuthorizationCode;
        public int CreateCustomer_ID;
        public String CreateCustomerName;
        public boolean IsNewManager;
        public String url;
        public String img;
        public int cid;
        public boolean isSelf;
        /**
         * The name BrandLevel is used twice: for this list and for an int field inside
         * BrandLevelBean. The inner field is a number, while the outer one is a list of those
         * beans.
         */
        public List<BrandLevelBean> BrandLevel;

        public static class BrandLevelBean {

            public int BrandLevel;
            public String BrandLevelName;
            public int Qty;
        }
    }
}
