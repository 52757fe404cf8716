/*
 * Plain address holder that pairs province, city and district names with their ids, plus a
 * recipient name and mobile.
 */
package com.vallavel.lida.ui.mvp.model;

public class AddressInfoEntity {

    public String address;
    public String city_name;
    public String dis_name;
    public String mobile;
    public String name;
    public String pro_id;
    public String pro_name;
    public String city_id;
    public String dis_id;
}
