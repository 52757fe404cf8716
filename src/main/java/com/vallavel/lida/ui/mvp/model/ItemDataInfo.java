/*
 * Wrapper with count, id and page ints, untyped lists and total, and one ItemsBean of Id, Data and
 * Second.
 */
package com.vallavel.lida.ui.mvp.model;

public class ItemDataInfo {

    public int count;
    public int id;
    public ItemsBean items;
    public Object lists;
    public String messages;
    public int page;
    public Object total;
    public String url;

    public static class ItemsBean {

        public int Id;
        public String Data;
        public int    Second;
    }
}
