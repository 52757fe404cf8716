/*
 * Holds four text fields, all null until assigned, with no behavior.
 */
package com.vallavel.lida.ui.mvp.model;

public class ElectronicPurseZhuanZhang {

    public String user_name;
    public String user_amount;
    public String amount_coin;
    public String fanli_coin;
}
