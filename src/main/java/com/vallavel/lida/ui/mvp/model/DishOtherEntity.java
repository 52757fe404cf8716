/*
 * A name paired with a boolean flag; the constructor does not set time, so time stays null.
 */
package com.vallavel.lida.ui.mvp.model;

public class DishOtherEntity {

    public String time;
    public String name;
    public boolean isflag;

    public DishOtherEntity(String name, boolean isflag) {
        this.name = name;
        this.isflag = isflag;
    }
}
