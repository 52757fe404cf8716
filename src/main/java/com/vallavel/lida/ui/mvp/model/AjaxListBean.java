package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

/**
 * Question entry described by the field list below. Counts such as num, likes and collect, and
 * flags such as is_zan, are strings.
 */
public class AjaxListBean {

    /**
     * user_level	用户等级
     user_avatar	用户头像
     user_id	用户ID
     name	用户昵称
     title	问题分类
     question	问题
     answer	问题答案
     num	答案数量
     addtime	问题提交时间戳
     images	附件图片数组
     is_zan	是否点赞
     is_collect	是否收藏
     answer_id	知识库问题ID
     quiz_id	用户点赞问题ID
     likes	点赞数量
     collect	收藏量
     */

    public String user_level;
    public String user_avatar;
    public String user_id;
    public String name;
    public String title;
    public String question;
    public String answer;
    public String num;
    public String addtime;
    /**
     * Stays null until assigned, so an entry without attachments may have no list at all.
     */
    public ArrayList<String> images;
    public String is_zan;
    public String is_collect;
    public String answer_id;
    public String quiz_id;
    public String likes;
    public String collect;
}
