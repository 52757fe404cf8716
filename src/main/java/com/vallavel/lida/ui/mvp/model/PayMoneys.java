/*
 * Holds four fee amounts as Strings, the same four fields as PlantCreate.FeeArrayBean.
 */
package com.vallavel.lida.ui.mvp.model;

public class PayMoneys {
    public String liwu_price;
    public String ship_fee;
    public String baozhuang_fee;
    public String kuaidi_fee;
}
