/*
 * Four public String fields, state included, with no logic.
 */
package com.vallavel.lida.ui.mvp.model;

public class DrawInfoEntity {
    public String state;

    public String android_url;
    public String keyword;
    public String image;

}
