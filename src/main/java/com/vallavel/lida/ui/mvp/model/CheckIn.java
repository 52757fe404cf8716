/*
 * A plain record of one check-in item, with an int point value and otherwise string fields.
 */
package com.vallavel.lida.ui.mvp.model;

public class CheckIn {
    public String id;
    public String title;
    public String images;
    public String info;
    public String num;
    public String ymd;
    public int point;
    public String status;
    public String card;
}
