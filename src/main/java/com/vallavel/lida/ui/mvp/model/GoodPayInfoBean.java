/*
 * Holds ids and a count as text; open_inter and need_inter start as the text 0, not null.
 */
package com.vallavel.lida.ui.mvp.model;

public class GoodPayInfoBean {

    public String cart_id;
    public String goods_id;
    public String sku_id;
    public String goods_num;
    public String open_inter="0";
    public String need_inter="0";
}
