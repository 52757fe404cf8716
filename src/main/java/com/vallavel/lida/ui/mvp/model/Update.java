/*
 * Eight String fields, including three separate url fields; version is a String, so any ordering
 * check must parse it first.
 */
package com.vallavel.lida.ui.mvp.model;

public class Update {
    public String id;
    public String name;
    public String version;
    public String type;
    public String url;
    public String url1;
    public String url2;
    public String content;
}
