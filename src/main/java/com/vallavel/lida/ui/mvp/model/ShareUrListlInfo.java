/*
 * Paged response wrapper whose lists field holds ListsBean rows with counts and a Success flag.
 * items and total are typed Object.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class ShareUrListlInfo {

    public int id;
    public Object total;
    public int count;
    public int page;
    public String messages;
    public String url;
    public Object items;
    public List<ListsBean> lists;

    public static class ListsBean {

        public int Brand_ID;
        public String Data;
        public int Second;
        public int ApplyCount;
        public int OpenCount;
        public boolean Success;
        public Object Message;
    }
}
