/*
 * Wraps a single img string with no other state or behavior.
 */
package com.vallavel.lida.ui.mvp.model;

public class ImageBean {

    public String img;

}
