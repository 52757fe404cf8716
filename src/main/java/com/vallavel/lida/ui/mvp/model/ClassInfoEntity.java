/*
 * A plain record of one class info item: title, image, subtitle and status.
 */
package com.vallavel.lida.ui.mvp.model;

public class ClassInfoEntity {
    public String title;
    public String img;
    public String sub_title;
    public String status;
}
