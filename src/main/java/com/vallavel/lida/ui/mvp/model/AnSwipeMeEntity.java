/*
 * Serializable record with header fields that include from and to names and several quantities,
 * plus a list of detail lines holding product, brand, unit, quantity and state as strings.
 */
package com.vallavel.lida.ui.mvp.model;

import java.io.Serializable;
import java.util.List;

public class AnSwipeMeEntity implements Serializable {

    public String id;
    public String workdate;
    public String code;
    public String fromname;
    public String toname;
    public String qty;
    public String mbarcodeqty;
    public String sbarcodeqty;
    public String lbarcodeqty;
    public List<SalesDetailModelsBean> SalesDetailModels;
    /**
     * Non-static inner class, so each detail line needs an enclosing AnSwipeMeEntity instance
     * before it can be created with new.
     */
    public class SalesDetailModelsBean implements Serializable{

        public String type;
        public String code;
        public String name;
        public String brand;
        public String brand_id;
        public String unit;
        public String Qty;
        public String remark;
        public String state;
        public String id;
        public String imageurl;
    }
}
