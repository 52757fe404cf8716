/*
 * A plain record of one domestic region choice: id, name, state and count.
 */
package com.vallavel.lida.ui.mvp.model;

/**
 * 选择国内区域
 */

public class ChooseCountry {

    public String district_id;
    public String zn_name;
    public String state;
    public String num;
}
