/*
 * Form model for a client record whose text fields start as empty strings, with getter and setter
 * pairs for the main editable fields.
 */
package com.vallavel.lida.ui.mvp.model;

public class AddClient {

    /**
     * user_id, dir_id and addtime have no initializer, so they stay null until assigned, unlike
     * the other fields, which default to an empty string.
     */
    public String user_id;
    public String dir_id;

    public String name = "";
    public String mobile = "";
    public String namekey = "";
    public String province_id = "";
    public String city_id = "";
    public String address = "";
    public String addtime;
    public String agent_code = "";
    public String kehu_id ="";
    /**
     * province_name and city_name have no accessors and are read or written directly.
     */
    public String province_name ="";
    public String city_name ="";



    public String getCity_id() {
        return city_id;
    }

    public String getKehu_id() {
        return kehu_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNamekey() {
        return namekey;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setKehu_id(String kehu_id) {
        this.kehu_id = kehu_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamekey(String namekey) {
        this.namekey = namekey;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }


}
