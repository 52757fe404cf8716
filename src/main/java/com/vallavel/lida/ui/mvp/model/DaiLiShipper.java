/*
 * A Serializable paged wrapper whose lists field holds ListsBean entries, each with nested
 * SalesDetailModelsBean lines.
 */
package com.vallavel.lida.ui.mvp.model;

import java.io.Serializable;
import java.util.List;

public class DaiLiShipper implements Serializable{

    public String total;
    public String messages;
    public int count;
    public String url;
    public int page;
    public int id;
    /**
     * Typed as Object, so its runtime type must be checked before casting.
     */
    public Object items;
    public List<ListsBean> lists;


    /**
     * Not static: each ListsBean holds a hidden reference to a DaiLiShipper, so it is created as
     * outer.new ListsBean(), and serializing it also writes that enclosing object.
     */
    public class ListsBean implements Serializable{

        public int ID;
        public int Qty;
        public String CreateTime;
        public String FromName;
        public String toName;
        public String Code;
        public List<SalesDetailModelsBean> SalesDetailModels;

        /**
         * Also non-static, so each instance is tied to a ListsBean; its int quantities default to
         * 0.
         */
        public class SalesDetailModelsBean implements Serializable{

            public String Name;
            public String Code;
            public String Type;
            public String Unit;
            public int SBarcodeQty;
            public int MBarcodeQty;
            public int LBarcodeQty;
            public int Qty;
            public String Brand;

        }
    }
}
