/*
 * Holds one shipping option with a flag that starts false, the same as a boolean's default.
 */
package com.vallavel.lida.ui.mvp.model;

public class Plantkuaidi {
    public String ship_code;
    public String ship_id;
    public String ship_name;
    public String desc;
    public String price;
    public boolean flag=false;
}
