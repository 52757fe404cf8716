/*
 * Ten String fields with no behaviour; version and deleted_at are Strings, so comparing them
 * requires parsing first.
 */
package com.vallavel.lida.ui.mvp.model;

public class webZipEntity {

    public String id;
    public String sid;
    public String title;
    public String addtime;
    public String status;
    public String version;
    public String condition;
    public String type;
    public String deleted_at;
    public String affix;
}
