/*
 * Adds four String fields to PinyinBean and inherits PinyinBean's members.
 */
package com.vallavel.lida.ui.mvp.model;

import com.tellelia.utils.pinyin.PinyinBean;

public class User extends PinyinBean {

    public String namekey;
    public String kehu_id;
    public String mobile;
    public String name;

}
