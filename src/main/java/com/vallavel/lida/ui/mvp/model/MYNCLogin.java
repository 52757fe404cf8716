/*
 * Wrapper with count, id and page ints, messages and url, and one ItemsBean holding an int bid and
 * a ManagerUserView string.
 */
package com.vallavel.lida.ui.mvp.model;

public class MYNCLogin {

    public int count;
    public int id;
    public ItemsBean items;
    public String messages;
    public int page;
    public String url;

    public static class ItemsBean {

        public int bid;
        public String ManagerUserView;
    }
}
