/*
 * Holds one question entry as public String fields plus an ArrayList of image strings, with no
 * methods, so unset fields stay null.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class MineProgram {

    public String quiz_id;
    public String question;
    public String cat_name;
    public String user_avatar;
    public String user_id;
    public String name;
    public String user_level;
    public String is_hot;
    public String addtime;
    public String num;
    public String web_url;
    public String answer;
    public String is_collect;
    public ArrayList<String> images;


}
