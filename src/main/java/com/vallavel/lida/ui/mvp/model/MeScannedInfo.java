/*
 * Serializable record with a list of MeScannedLists, each holding SalesDetailModelsList lines with
 * name, code, type, quantity and two barcode counts. Both nested classes are non-static inner
 * classes, so serializing an item also serializes its enclosing MeScannedInfo.
 */
package com.vallavel.lida.ui.mvp.model;

import java.io.Serializable;
import java.util.List;

public class MeScannedInfo implements Serializable{

    public String id;
    public String messages;
    public String url;
    public List<MeScannedLists> lists;

    public class MeScannedLists implements Serializable{

        public int ID;
        public String FromName;
        public String toName;
        public String Code;
        public int Qty;
        public List<SalesDetailModelsList> SalesDetailModels;
    }

    public class SalesDetailModelsList implements Serializable{

        public int LBarcodeQty;
        public int SBarcodeQty;
        public String Type;
        public String Code;
        public int Qty;
        public String Name;
    }
}
