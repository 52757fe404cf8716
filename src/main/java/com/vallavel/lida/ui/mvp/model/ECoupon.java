/*
 * Seven public String fields, money and num included, so arithmetic needs parsing first.
 */
package com.vallavel.lida.ui.mvp.model;

public class ECoupon {

    public String code;
    public String money;
    public String qrcode_url;
    public String status;
    public String num;
    public String id;
    public String desc;
}
