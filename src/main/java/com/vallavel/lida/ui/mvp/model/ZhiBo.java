/*
 * Question record shaped like Wall but without the answer block; images here is a List<String>,
 * and cat_name is included.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class ZhiBo {
    public String quiz_id;
    public String addtime;
    public String question;
    public String user_id;
    public String user_level;
    public String user_avatar;
    public List<String> images;
    public String name;
    public String cat_name;
    public String answer_num;
}
