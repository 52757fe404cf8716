/*
 * Holds one String, shop_order_url, with no logic.
 */
package com.vallavel.lida.ui.mvp.model;

public class ShopUrlBean {

    public String shop_order_url;
}
