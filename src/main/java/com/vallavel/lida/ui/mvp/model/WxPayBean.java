/*
 * Seven String fields; only packages has an initial value, and the rest start null.
 */
package com.vallavel.lida.ui.mvp.model;

public class WxPayBean {
    public String appid;

    public String timestamp;
    public String partnerid;
    public String prepayid;
    public String noncestr;

    public String sign;
    public String packages = "Sign=WXPay";
}
