/*
 * A plain record of one category: id, name and image.
 */
package com.vallavel.lida.ui.mvp.model;

public class CatList {

    public String cat_id;
    public String cat_name;
    public String img;
}
