/*
 * A plain record of one city, where is_recommend defaults to "0".
 */
package com.vallavel.lida.ui.mvp.model;

public class City {

    public String city_name;
    public String city_t;
    public String city_title;
    public String city_id;
    public String is_recommend = "0";
}
