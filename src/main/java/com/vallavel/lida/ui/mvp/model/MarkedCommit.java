/*
 * Holds one question entry with user name, avatar, level and id, category name, status and
 * status_msg, and a list of image strings.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class MarkedCommit {

    public String name;
    public String user_avatar;
    public String question;
    public String quiz_id;
    public String user_id;
    public String user_level;
    public String cat_name;
    public String addtime;
    public String status_msg;
    public String status;
    public List<String> images;
}
