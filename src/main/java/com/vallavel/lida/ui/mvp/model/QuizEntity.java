/*
 * Holds one quiz entry as String fields plus an images list that is null until assigned; status
 * and status_msg are kept side by side.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class QuizEntity {

    public String quiz_id;
    public String name;
    public String cat_id;
    public String cat_name;
    public String user_id;
    public String user_level;
    public String user_avatar;
    public String question;
    public String status;
    public String addtime;
    public String is_read;
    public String status_msg;
    public String cat_img;
    public List<String> images;
}
