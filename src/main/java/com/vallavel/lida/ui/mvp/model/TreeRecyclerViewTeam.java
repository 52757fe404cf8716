/*
 * Models a three-level tree: each top entry holds a list of ChildBean, and each ChildBean holds a
 * list of ChildChildBean. Every level repeats the same person fields plus num with no shared type,
 * so code that fills the tree must copy each field at each level.
 */
package com.vallavel.lida.ui.mvp.model;

import com.tellelia.utils.pinyin.PinyinBean;

import java.util.List;

public class TreeRecyclerViewTeam {

    public String Name;
    public String Phone;
    public String HeadUrl;
    public String WeChat;
    public String AuthorizationCode;
    public String BrandLevelName;
    public int Customer_ID;
    public int BrandLevel;
    public int Qty;
    public int num;
    /**
     * pinyinModel has package access, unlike the public fields, so it can only be reached directly
     * from this package.
     */
    PinyinBean pinyinModel;
    public List<ChildBean> child;

    public static class ChildBean {
        public int num;

        public String Name;
        public String Phone;
        public String HeadUrl;
        public String WeChat;
        public String AuthorizationCode;
        public String BrandLevelName;
        public int Customer_ID;
        public int BrandLevel;
        public int Qty;
        /**
         * childChildBeans is null until assigned; the innermost class declares no list, so the
         * tree stops at depth three.
         */
        public List<ChildChildBean> childChildBeans;

        public static class ChildChildBean {

            public int num;

            public String Name;
            public String Phone;
            public String HeadUrl;
            public String WeChat;
            public String AuthorizationCode;
            public String BrandLevelName;
            public int Customer_ID;
            public int BrandLevel;
            public int Qty;

        }
    }
}
