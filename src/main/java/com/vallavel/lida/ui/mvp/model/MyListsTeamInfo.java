/*
 * Holds one page of team rows with the same outer fields as MoveStorehouseFirstStep. Its ListsBean
 * keeps a subset of that class's row fields with the same types but carries no ORM annotations, so
 * no table is declared for these rows here.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class MyListsTeamInfo {

    public Object items;
    public String messages;
    public int count;
    public String url;
    public String total;
    public int page;
    public int id;

    public List<ListsBean> lists;

    public static class ListsBean {
        public int Customer_ID;
        public String Name;
        public String Phone;
        public int Brand_ID;
        public Object BrandName;
        public int BrandLevel;
        public String HeadUrl;
        public String BrandLevelName;
        public String AuthorizationCode;
        public String CardPath;
        public int Qty;
        public String CustomField5;
        public String WeChat;
    }
}
