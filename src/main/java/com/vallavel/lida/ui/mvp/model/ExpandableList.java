/*
 * Has the same three-level shape as ExpandTree: the root's child list holds ChildBean entries,
 * whose childChild lists hold ChildChildBean leaves. Each level carries the same ten fields.
 * Setters exist only for BrandLevelName and Name, and every other field is assigned directly. Both
 * lists start null, so any walk must check each level before iterating.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class ExpandableList {

    /**
     * Customer_ID, BrandLevel, num and Qty are ints that read as 0 when never set, unlike the
     * String fields, which read as null.
     */
    public int Customer_ID;
    public String Phone;
    public String AuthorizationCode;
    public String WeChat;
    public int BrandLevel;
    public String BrandLevelName;
    public String Name;
    public int num;
    public String HeadUrl;
    public int Qty;
    public List<ChildBean> child;

    public void setBrandLevelName(String BrandLevelName) {
        this.BrandLevelName = BrandLevelName;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public static class ChildBean {

        public int Customer_ID;
        public String Phone;
        public String AuthorizationCode;
        public String WeChat;
        public int BrandLevel;
        public String BrandLevelName;
        public String Name;
        public int num;
        public String HeadUrl;
        public int Qty;
        public List<ChildChildBean> childChild;

        public void setBrandLevelName(String BrandLevelName) {
            this.BrandLevelName = BrandLevelName;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        /**
         * The bottom of the tree, with no further child list.
         */
        public static class ChildChildBean {

            public int Customer_ID;
            public String Phone;
            public String AuthorizationCode;
            public String WeChat;
            public int BrandLevel;
            public String BrandLevelName;
            public String Name;
            public int num;
            public String HeadUrl;
            public int Qty;
            public void setBrandLevelName(String BrandLevelName) {
                this.BrandLevelName = BrandLevelName;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
