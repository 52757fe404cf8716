/*
 * Menu item model holding a title, an image, a web link and per-platform targets, each with an _en
 * variant, all kept in private fields with accessors.
 */
package com.vallavel.lida.ui.mvp.model;

public class AgentMenuBean {

    private String title;
    private String img;
    /**
     * Every link and platform target has a plain form and an _en form; callers choose which of the
     * pair to read.
     */
    private String web_url;
    private String web_url_en;
    private String android;
    private String ios;
    private String android_en;
    private String ios_en;
    /**
     * message has a getter but no setter, so nothing in this class ever assigns it.
     */
    private String message;

    public String getAndroid() {
        return android;
    }

    public String getAndroid_en() {
        return android_en;
    }

    public String getImg() {
        return img;
    }

    public String getIos() {
        return ios;
    }

    public String getIos_en() {
        return ios_en;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getWeb_url_en() {
        return web_url_en;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public void setAndroid_en(String android_en) {
        this.android_en = android_en;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public void setIos_en(String ios_en) {
        this.ios_en = ios_en;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public void setWeb_url_en(String web_url_en) {
        this.web_url_en = web_url_en;
    }

}
