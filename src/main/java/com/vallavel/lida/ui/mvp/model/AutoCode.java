/*
 * A plain response holder with an id, a url, a message, a count, a page and three untyped Object
 * fields.
 */
package com.vallavel.lida.ui.mvp.model;

public class AutoCode {

    public int id;
    public String url;
    public String messages;
    public int count;
    public Object items;
    public int page;
    public Object lists;
    public Object total;

}
