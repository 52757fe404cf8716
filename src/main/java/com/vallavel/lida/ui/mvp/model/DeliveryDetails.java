/*
 * Pairs ship_list entries with a separate list of ship_desc strings.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class DeliveryDetails {
    //物流信息

    public List<ShipListBean> ship_list;
    public List<String> ship_desc;

    /**
     * Has the same three String fields as CourierList but is a separate type.
     */
    public static class ShipListBean {
        public String ship_id;
        public String ship_code;
        public String ship_name;
    }
}
