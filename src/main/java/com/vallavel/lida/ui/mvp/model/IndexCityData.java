/*
 * Pairs an int city_id, defaulting to 0, with a city_name string.
 */
package com.vallavel.lida.ui.mvp.model;

public class IndexCityData {

    public int city_id;
    public String city_name;
}
