/*
 * A plain record of a bind check result: an int status, a QR code url, a message, and names and
 * avatars for the user, shop and yc.
 */
package com.vallavel.lida.ui.mvp.model;

public class CheckBindWx {

    public int status;
    public String qrcode_url;
    public String user_name;
    public String shop_name;
    public String user_avatar;
    public String shop_avatar;
    public String shop;
    public String yc_name;
    public String msg;
    public String yuncang;
    public String yc_avatar;
}
