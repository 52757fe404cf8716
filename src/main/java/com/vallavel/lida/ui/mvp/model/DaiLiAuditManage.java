/*
 * A paged wrapper with count, page and id as ints and a list of ItemsBean entries.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class DaiLiAuditManage {

    /**
     * Typed as Object, as are messages and total, so readers must check the runtime type before
     * casting.
     */
    public Object lists;
    public int id;
    public int count;
    public String url;
    public int page;
    public Object messages;
    public Object total;
    public List<ItemsBean> items;

    /**
     * Capitalised field names are used as they are; ID is the only int.
     */
    public static class ItemsBean {

        public String BrandName;
        public String BrandLevelName;
        public String CustomField5;
        public String WeChat;
        public String Phone;
        public String Name;
        public int ID;
        public String HeadUrl;


    }
}
