/*
 * Holds four Strings and an int scene, all set together by the only constructor.
 */
package com.vallavel.lida.ui.mvp.model;

public class DataBean {

    public String openId;
    public String reserved;
    public String templateId;
    public String action;
    public int scene;


    /**
     * There is no no-argument constructor, so every instance needs all five values up front.
     */
    public DataBean(String openId, String reserved, String templateId, String action, int scene) {
        this.openId = openId;
        this.reserved = reserved;
        this.templateId = templateId;
        this.action = action;
        this.scene = scene;

    }

}
