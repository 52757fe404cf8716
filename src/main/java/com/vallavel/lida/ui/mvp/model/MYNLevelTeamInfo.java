/*
 * Wrapper around a list of team items; ItemsBean is a static nested Serializable class, so items
 * serialize on their own even though the wrapper does not implement Serializable.
 */
package com.vallavel.lida.ui.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MYNLevelTeamInfo {

    public String total;
    public String url;
    public int count;
    public int id;
    public Object lists;
    public Object messages;
    public int page;
    public ArrayList<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        public int Customer_ID;
        public int    ID;
        public int    Qty;   //下属中被此人使用授权码个数
        public int    BrandLevel;
        /**
         * Brand_ID starts at 1 for each new item instead of 0, so an item built without a brand id
         * still reads as 1.
         */
        public int    Brand_ID=1;
        public String Name;
        public String BrandLevelName;
        public String Phone;
        public String WeChat;
        public String CustomField5;
        public String CardPath;
        public String HeadUrl;
        public String AuthorizationCode ;
    }
}
