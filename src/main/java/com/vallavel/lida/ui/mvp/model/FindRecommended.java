/*
 * Holds one recommended post as text fields, and is_like alone is an int, 0 by default.
 * FindSearch.TuijianBean and SuipaiBean repeat these exact fields.
 */
package com.vallavel.lida.ui.mvp.model;

public class FindRecommended {

    public String dynam_id;
    public String user_name;
    public String user_id;
    public String title;
    public String sub_title;
    public String type;
    public String addtime;
    public String sort;
    public String status;
    public String image;
    public String is_hot;
    public String comment;
    public String zhuanfa_num;
    public String likes;
    public String user_avatar;
    public int is_like;
    public String affix;
}
