/*
 * Holds a url and an img String pair.
 */
package com.vallavel.lida.ui.mvp.model;

public class ShouQuanInfo {

    public String url;
    public String img;
}
