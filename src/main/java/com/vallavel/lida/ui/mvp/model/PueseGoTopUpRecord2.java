/*
 * Holds one record's user, state, message, time and amount_coin as Strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class PueseGoTopUpRecord2 {

    public String user_id;
    public String state;
    public String msg;
    public String add_tm;
    public String amount_coin;
}
