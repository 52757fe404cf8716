/*
 * Holds five text fields, including is_input, with no behavior or defaults.
 */
package com.vallavel.lida.ui.mvp.model;

public class ElectronicPurseLiLv {

    public String user_id;
    public String probability;
    public String h_price;
    public String cha_price;
    public String is_input;
}
