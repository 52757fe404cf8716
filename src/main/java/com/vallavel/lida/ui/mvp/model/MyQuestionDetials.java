/*
 * Holds one answer entry as public String fields and an ArrayList of image strings, with no
 * methods.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class MyQuestionDetials {

    public String addtime;
    public String answer;
    public String is_hot;
    public String user_avatar;
    public String user_id;
    public String user_level;
    public String answer_id;
    public String name;
    public ArrayList<String> images;
}
