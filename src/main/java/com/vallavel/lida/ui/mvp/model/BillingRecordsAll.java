/*
 * A plain record of one billing entry: user, time, coin amount, order number, cancel date, remark,
 * status and type.
 */
package com.vallavel.lida.ui.mvp.model;

public class BillingRecordsAll {

    public String id;
    public String user_name;
    public String add_tm;
    public String amount_coin;//那币数量
    public String order_sn;//订单号
    public String quxiao_date;
    public String remark;
    public String status;
    public String type;
}
