/*
 * Nine public String fields; images is one String rather than a list, so any splitting is left to
 * callers.
 */
package com.vallavel.lida.ui.mvp.model;

public class CourseQuizInfo {
    public String quiz_id;
    public String user_id;
    public String cat_name;
    public String question;
    public String images;
    public String name;
    public String user_level;
    public String user_avatar;
    public String addtime;
}
