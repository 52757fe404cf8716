/*
 * Holds img, des, url and title as Strings, with no logic.
 */
package com.vallavel.lida.ui.mvp.model;

public class ShareUrlEntity {

    public String img;
    public String des;
    public String url;
    public String title;
}
