/*
 * Serializable address-book entry with ids and names for province, city and district, a default
 * flag held as a string, and old_address kept beside the current address.
 */
package com.vallavel.lida.ui.mvp.model;

import java.io.Serializable;

public class AddressListBean implements Serializable{

    public String address_id;
    public String uid;
    public String user_name;
    public String user_mobile;
    public String district_id;
    public String province_id;
    public String city_id;
    public String address;
    public String deleted_at;
    public String is_default;
    public String old_address;
    public String province_name;
    public String city_name;
    public String district_name;
}
