/*
 * Holds one page of results as public fields with no methods: a message, a url, the int values
 * count and page, a String total, an items object and a list of ListsBean rows. Only the nested
 * ListsBean carries LiteOrm annotations, so rows taken from lists can be stored in the ListsBean
 * table while the outer object has no table of its own. MyListsTeamInfo has exactly these outer
 * fields, and its ListsBean holds a subset of this ListsBean's fields with the same types but
 * without annotations.
 */
package com.vallavel.lida.ui.mvp.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.util.List;

public class MoveStorehouseFirstStep {

    public Object items;
    public String messages;
    public int count;
    public String url;
    public String total;
    public int page;
    /**
     * This outer id is a plain field and is separate from the ListsBean primary key, since the
     * outer class maps to no table.
     */
    public int id;

    public List<ListsBean> lists;

    /**
     * Static nested, so a row can be created without an enclosing MoveStorehouseFirstStep.
     */
    @Table("ListsBean")
    public static class ListsBean {
        /**
         * The database assigns this key on insert. It is separate from RowNo and Customer_ID,
         * which are ordinary columns, and nothing here marks Customer_ID unique.
         */
        @PrimaryKey(AssignType.AUTO_INCREMENT)
        public int id;
        @Column(value = "RowNo")
        @Default(value = "true")
        public int RowNo;
        @Column(value = "Customer_ID")
        @Default(value = "true")
        public int Customer_ID;
        @Column(value = "Name")
        @Default(value = "true")
        public String Name;
        @Column(value = "Phone")
        @Default(value = "true")
        public String Phone;
        @Column(value = "Brand_ID")
        @Default(value = "true")
        public int Brand_ID;
        /**
         * BrandName is the only column typed Object; every other column is an int or a String.
         */
        @Column(value = "BrandName")
        @Default(value = "true")
        public Object BrandName;
        @Column(value = "BrandField2")
        @Default(value = "true")
        public String BrandField2;
        @Column(value = "BrandField1")
        @Default(value = "true")
        public String BrandField1;
        @Column(value = "BrandField4")
        @Default(value = "true")
        public String BrandField4;
        @Column(value = "BrandField3")
        @Default(value = "true")
        public String BrandField3;
        @Column(value = "BrandField5")
        @Default(value = "true")
        public String BrandField5;
        @Column(value = "Brand_ParentId")
        @Default(value = "true")
        public int Brand_ParentId;
        @Column(value = "Brand_ParentName")
        @Default(value = "true")
        public String Brand_ParentName;
        @Column(value = "State")
        @Default(value = "true")
        public String State;
        @Column(value = "WeChat")
        @Default(value = "true")
        public String WeChat;
        @Column(value = "CustomField5")
        @Default(value = "true")
        public String CustomField5;
        @Column(value = "CustomField6")
        @Default(value = "true")
        public String CustomField6;
        @Column(value = "CustomField7")
        @Default(value = "true")
        public String CustomField7;
        @Column(value = "CustomField8")
        @Default(value = "true")
        public String CustomField8;
        @Column(value = "AuthorizationCode")
        @Default(value = "true")
        public String AuthorizationCode;
        @Column(value = "CardPath")
        @Default(value = "true")
        public String CardPath;
        /**
         * The int columns, RowNo, Customer_ID, Brand_ID, Brand_ParentId, BrandLevel, Qty and
         * TeamQty, hold 0 on a new object until set, while the String columns hold null.
         */
        @Column(value = "BrandLevel")
        @Default(value = "true")
        public int BrandLevel;
        @Column(value = "BrandLevelName")
        @Default(value = "true")
        public String BrandLevelName;
        @Column(value = "Qty")
        @Default(value = "true")
        public int Qty;
        @Column(value = "TeamQty")
        @Default(value = "true")
        public int TeamQty;
        @Column(value = "nameKey")
        @Default(value = "true")
        public String nameKey;
        @Column(value = "LowerState")
        @Default(value = "true")
        public String LowerState;
        @Column(value = "HeadUrl")
        @Default(value = "true")
        public String HeadUrl;
    }
}
