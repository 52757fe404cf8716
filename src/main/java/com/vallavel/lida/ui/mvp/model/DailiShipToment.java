/*
 * A paged wrapper with int count, id and page, Object lists and total, and a list of ItemsBean
 * entries.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class DailiShipToment {

    public int count;
    public int id;
    public String url;
    public int page;
    public Object lists;
    public Object total;
    public String messages;
    public List<ItemsBean> items;


    /**
     * Customer_ID is the only int; the other six fields are Strings.
     */
    public static class ItemsBean {

        public String BrandName;
        public String CardPath;
        public String Code;
        public String Level;
        public String CustomField1;
        public String CustomField2;
        public int Customer_ID;

    }
}
