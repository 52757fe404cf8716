/*
 * Paged result wrapper with page, count and an items list of ItemsBean entries. lists, total and
 * messages are typed Object, so their shape is not fixed by this class.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class SearchTeamInfo {

    public int id;
    public String url;
    public Object lists;
    public Object total;
    public Object messages;

    public int page;

    public int count;

    public List<ItemsBean> items;

    public static class ItemsBean {

        /**
         * Success is a primitive boolean, so it reads false when unset.
         */
        public boolean Success;
        public int ID;
        public String Name;
        public String Phone;
        public String HeadUrl;
        public String Brands;
        public String CustomField5;
        public String WeChat;
        public Object UserName;
        public Object Message;
    }
}
