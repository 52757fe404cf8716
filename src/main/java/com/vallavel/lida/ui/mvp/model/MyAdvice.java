/*
 * Holds one question entry as public String fields plus a List of image strings; status and
 * is_read are Strings, so unset values are null.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class MyAdvice {

    public String addtime;
    public String quiz_id;
    public String cat_name;
    public String user_id;
    public String status;
    public String cat_id;
    public String question;
    public String user_avatar;
    public String user_level;
    public String name;
    public String is_read;
    public List<String> images;
}
