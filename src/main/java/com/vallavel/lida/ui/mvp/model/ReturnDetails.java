/*
 * Holds a mobile number, an address and a list of ShipListBean name and code pairs.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class ReturnDetails {

    public String mobile;
    public String address;
    public List<ShipListBean> ship_list;

    public static class ShipListBean {

        public String name;
        public String code;
    }
}
