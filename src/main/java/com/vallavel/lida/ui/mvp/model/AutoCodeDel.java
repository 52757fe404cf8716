/*
 * Has the same field layout as AutoCode but is kept as a separate type with no methods.
 */
package com.vallavel.lida.ui.mvp.model;

public class AutoCodeDel {

    public int id;
    public String url;
    public String messages;
    public int count;
    public Object items;
    public int page;
    public Object lists;
    public Object total;
}
