/*
 * Holds one answer record as public fields.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class MyAdviceDetail {

    public String addtime;
    public String answer_id;
    public String answer;
    public String is_hot;
    public String user_avatar;
    public String user_id;
    public String user_level;
    public String name;
    public List<String> images;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance needs
     * addtime, answer and name; the other fields, including images, stay null.
     */
    public MyAdviceDetail(String addtime, String answer, String name) {
        this.addtime = addtime;
        this.answer = answer;
        this.name = name;
    }
}
