/*
 * Holds img, days, name and avatar as Strings; days is text, not a number.
 */
package com.vallavel.lida.ui.mvp.model;

public class RegiterDaysEntity  {

    public String img;
    public String days;
    public String name;
    public String avatar;
}
