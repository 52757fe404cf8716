/*
 * Holds one food item with both img and image text fields, plus key and val string lists that are
 * null until assigned.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class Food {

    public String food_id;
    public String title;
    public String subtitle;
    public String img;
    public String status;
    public String image;
    public List<String> val;
    public List<String> key;
}
