/*
 * Holds an image string and an isChecked flag that starts false.
 */
package com.vallavel.lida.ui.mvp.model;

public class RefundImageBean {

    public String img;
    public boolean isChecked = false;
}
