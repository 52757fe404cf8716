/*
 * A plain record of a cancel application, holding coin order fields plus a second group (addtime,
 * log_id, msg, num). type is an int and every other field is a string.
 */
package com.vallavel.lida.ui.mvp.model;

public class CancelApplication {

    public String add_tm;//申请时间
    public String amount_coin;//那币数量
    public String id;
    public String order_sn;//那币订单
    public String remark;
    public String status;//状态
    public int type;//类型
    public String user_name;

    public String addtime;//申请时间
    public String log_id;
    public String msg;
    public String num;//数量
}
