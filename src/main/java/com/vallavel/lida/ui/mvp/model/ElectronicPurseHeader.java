/*
 * Holds nine text fields for the purse header, all null until assigned, with no logic.
 */
package com.vallavel.lida.ui.mvp.model;

public class ElectronicPurseHeader {

    public String user_id;
    public String amount_coin;
    public String pay_out;
    public String income;
    public String frozen_amount_coin;
    public String agent_level;
    public String frozen_msg;
    public String is_count;
    public String user_coin;
}
