/*
 * Holds one question entry as public fields: String values plus an ArrayList of image strings, all
 * null until assigned, with no methods.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class MyQuestionContent {

    public String web_url;
    public String quiz_id;
    public String question;
    public String cat_name;
    public String user_avatar;
    public String user_id;
    public String name;
    public String user_level;
    public String status;
    public String addtime;
    public String num;
    public String answer_num;
    public String user_name;
    public String cat_id;
    public String answer;
    public ArrayList<String> images;
}
