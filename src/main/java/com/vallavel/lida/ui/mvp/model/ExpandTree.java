/*
 * Models a three-level customer tree: an ExpandTree root holds ChildBean entries, and each
 * ChildBean holds ChildChildBean leaves. The same ten fields repeat at every level. Only
 * BrandLevelName and Name have setters, and the rest are written directly. Neither child nor
 * childChild is initialized, so walking the tree needs a null check at each level.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class ExpandTree {

    /**
     * The int fields default to 0 when never set, and the String fields default to null.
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
         * The leaf level has no list field, so the tree stops here.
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
