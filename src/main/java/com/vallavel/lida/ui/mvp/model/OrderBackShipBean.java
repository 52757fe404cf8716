/*
 * Holds a contact mobile and address with a ship_list of name and code pairs.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class OrderBackShipBean {

    public String mobile;
    public String address;
    public ArrayList<ShipListBean> ship_list;

    public class ShipListBean {

        public String name;
        public String code;
    }
}
