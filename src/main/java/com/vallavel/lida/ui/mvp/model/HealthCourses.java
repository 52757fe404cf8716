/*
 * Data holder for a course-like article entry; the constructor fills only title and article_id,
 * leaving every other field null until set directly.
 */
package com.vallavel.lida.ui.mvp.model;

public class HealthCourses {
    public String title;
    public String article_id;
    public String subtitle;
    public String reader;
    public String image;
    public String likes;
    public String web_url;
    public String addtime;
    public String affix;
    public String affix_type;
    public Object mod_id;
    public String update_time;

    public HealthCourses(String title, String article_id) {
        this.title = title;
        this.article_id = article_id;
    }
}
