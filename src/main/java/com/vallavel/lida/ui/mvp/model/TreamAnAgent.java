/*
 * Page wrapper holding count, page and total alongside a list of ListsBean entries; total is a
 * String while count and page are ints.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class TreamAnAgent {

    public int count;
    public String total;
    public int page;
    public String url;
    /**
     * items, and BrandName below, are typed Object, so their runtime type must be checked before
     * use.
     */
    public Object items;
    public int id;
    public String messages;
    public List<ListsBean> lists;

    public static class ListsBean {

        public String AuthorizationCode;
        public int BrandLevel;
        public Object BrandName;
        public String BrandLevelName;
        public int Brand_ID;

        public String Name;
        public String Phone;
        public int Qty;

        public String HeadUrl;
        public String WeChat;
        public String CardPath;
        public String CustomField5;
        public int Customer_ID;
    }
}
