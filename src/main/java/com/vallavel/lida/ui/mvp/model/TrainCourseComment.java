/*
 * Comment record whose constructor fills six of its nine fields.
 */
package com.vallavel.lida.ui.mvp.model;

public class TrainCourseComment {

    public String addtime;
    public String answer;
    public String user_avatar;
    public String name;
    public String images;
    public String user_level;
    public String answer_id;
    public String is_hot;
    public String user_id;

    /**
     * answer_id, is_hot and user_id are not parameters, so they stay null until assigned directly.
     */
    public TrainCourseComment(String addtime, String answer, String user_avatar, String name, String images, String user_level) {
        this.addtime = addtime;
        this.answer = answer;
        this.user_avatar = user_avatar;
        this.name = name;
        this.images = images;
        this.user_level = user_level;
    }
}
