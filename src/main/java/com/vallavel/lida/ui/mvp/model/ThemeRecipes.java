/*
 * Holds one ThemeRecipes record as public fields with no behaviour; almost every value, counts
 * included, is a String, so callers parse numbers themselves.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class ThemeRecipes {
    public String title;
    public String sub_title;
    public String image;
    public String content;
    public String addtime;
    public String user_id;
    public String is_hot;
    public String status;
    public String recipo_id;
    public String sort;
    public String cat_id;
    public String user_avatar;
    public String user_name;
    public String comment;
    public String likes;
    public String reader;
    public String keyword;
    public String zhuanfa_num;
    /**
     * is_like is the only int field and reads 0 when never set; zhu_key is a list, while keyword
     * is a single String.
     */
    public int is_like;
    public List<String> zhu_key;
}
