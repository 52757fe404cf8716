/*
 * Teacher profile whose counts are held as Strings. is_friend is the only int and defaults to 0.
 */
package com.vallavel.lida.ui.mvp.model;

public class Teacher {

    public String name;
    public String image;
    public String desc;
    public String status;
    public String likes_num;
    public String lesson_num;
    public String focus_num;
    public String job;
    public int is_friend;

}
