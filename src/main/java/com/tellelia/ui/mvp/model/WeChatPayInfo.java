package com.tellelia.ui.mvp.model;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay order as the server signs it; WeChatShare.pay copies each field into a PayReq.
 * "package" is a Java keyword, so it is read into packageX.
 */
public class WeChatPayInfo {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    @SerializedName("package")
    public String packageX;
    public String sign;
}
