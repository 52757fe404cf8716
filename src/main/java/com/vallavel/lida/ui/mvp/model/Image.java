/*
 * Pairs a title string with an image string, with no behavior.
 */
package com.vallavel.lida.ui.mvp.model;

public class Image {

    public String title;
    public String image;

}
