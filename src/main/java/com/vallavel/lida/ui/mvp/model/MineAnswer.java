/*
 * Holds one answer with its question, ids, user name, avatar and level, an is_hot string, an image
 * list and a web_url.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class MineAnswer {
    public String question;
    public String answer_id;

    public String quiz_id;

    public String is_hot;

    public String name;

    public String answer;

    public String user_avatar;

    public String user_level;

    public String addtime;

    public String user_id;

    public ArrayList<String> images;
    public String web_url;
}
