/*
 * Wraps one private boolean is_new, false until set, read through isIs_new.
 */
package com.vallavel.lida.ui.mvp.model;

public class MineIsNewBean {

    private boolean is_new;

    public boolean isIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }
}
