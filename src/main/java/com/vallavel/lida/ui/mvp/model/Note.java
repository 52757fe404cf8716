/*
 * Holds one note as eleven String fields, play_time and addtime among them, with no parsing or
 * validation.
 */
package com.vallavel.lida.ui.mvp.model;

public class Note {

    public String note_id;
    public String user_id;
    public String user_avatar;
    public String name;
    public String user_level;
    public String course_id;
    public String play_time;
    public String content;
    public String addtime;
    public String zhuanti_id;
    public String cat_name;
}
