/*
 * Holds four text fields about a new order, with no behavior.
 */
package com.vallavel.lida.ui.mvp.model;

public class EleOrderNewOrder {

    public String amount_coin;
    public String wx_amount;
    public String msg;
    public String order_id;
}
