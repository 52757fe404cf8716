package com.tellelia.ui.mvp.model;

/**
 * One picture of a picture grid. url is a local path until the upload replaces it with an
 * "http://" address; type 1 is a picture and status 1 a picture that is shown.
 */
public class Pic {

    public String url;
    public int type;
    public int status;

    public Pic(String url, int type, int status) {
        this.url = url;
        this.type = type;
        this.status = status;
    }
}
