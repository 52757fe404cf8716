/*
 * Nests an account record three levels deep: the wrapper holds one ItemsBean with profile fields
 * and a Success flag, each ItemsBean lists BrandListBean entries with brand level, name and
 * authorization code, and each brand entry points to one CustomerPBean with its own name, contact
 * fields and ID.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class MYNCLoginInfo {

    public int count;
    public int id;
    public ItemsBean items;
    public Object lists;
    public String messages;
    public int page;
    public Object total;
    public String url;

    public static class ItemsBean {

        public String Name;//昵称
        public String UserName;
        public String Phone;//手机号
        public String WeChat;//微信号
        /**
         * Success is a primitive boolean, so it reads false when never set.
         */
        public boolean Success;
        public String uid;//userid
        public String HeadUrl;//头像
        public String CustomField5;
        public int ID;//代理商id
        public List<BrandListBean> BrandList;

        public static class BrandListBean {

            public int BrandLevel;
            public String AuthorizationCode;
            public String CardPath;
            public String BrandName;
            public String BrandLevelName;
            public int Brand_ID;
            public CustomerPBean CustomerP;

            public static class CustomerPBean {

                public String Name;
                public String WeChat;
                public String AuthorizationCode;
                public String HeadUrl;
                public String Phone;
                public int    ID;
            }
        }
    }
}
