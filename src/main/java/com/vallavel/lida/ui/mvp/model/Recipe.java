/*
 * Holds four String lists, zhu_key, zhu_val, fu_key and fu_val, kept separate; nothing here ties
 * each key list to its val list's length.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class Recipe {

    public String fb_id;
    public String title;
    public String image;
    public String content;
    public String status;
    public List<String> zhu_key;
    public List<String> zhu_val;
    public List<String> fu_key;
    public List<String> fu_val;
}
