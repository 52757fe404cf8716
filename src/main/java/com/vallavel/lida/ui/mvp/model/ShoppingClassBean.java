/*
 * Holds gc_id, gc_name, gc_sort and gc_show as Strings, with no logic.
 */
package com.vallavel.lida.ui.mvp.model;

public class ShoppingClassBean {

    public String gc_id;
    public String gc_name;
    public String gc_sort;
    public String gc_show;
}
