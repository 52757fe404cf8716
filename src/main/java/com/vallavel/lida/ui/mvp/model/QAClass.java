/*
 * Holds one category entry with an isSelect flag that starts false; sort stays a String.
 */
package com.vallavel.lida.ui.mvp.model;

public class QAClass {
    public String cat_id;
    public String name;
    public String pid;
    public String image;
    public String subtitle;
    public String bg_color;
    public String sort;
    public String status;
    public boolean isSelect=false;
}
