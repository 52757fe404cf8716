/*
 * Holds a shipment name, number and code, plus kuaidi_list entries of AcceptTime and AcceptStation
 * text. Success is an int here.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class ShipListEntity {

    public String ship_name;
    public String ship_number;
    public int Success;
    public String number;
    public String type;
    public String code;
    public List<KuaidiListBean> kuaidi_list;

    public static class KuaidiListBean {

        public String AcceptTime;
        public String AcceptStation;
    }
}
