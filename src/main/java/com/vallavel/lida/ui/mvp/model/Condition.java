/*
 * Describes one feed entry with its user fields, counters, attachment fields, image strings,
 * comment entries and like entries, built through one long constructor. Most counters are Strings,
 * while is_like, is_friend, is_collect and xiuchang_show are ints. getContent does not return
 * content as stored but prefixes it with a fixed label; the public content field still gives the
 * raw text.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class Condition {

    public String twitter_id;
    public String status;
    public String from;
    public String likes;
    public String comment;
    public String talk_type;
    public String talk_name;
    public String obj_id;
    public String task_id;
    public String zhuanfa_num;
    public String report_num;
    public String position;
    public String position_x;
    public String position_y;
    public String affix_type;
    public String affix;
    /**
     * The int flags default to 0. The constructor sets is_like and is_friend but never is_collect,
     * so is_collect stays 0 unless it is assigned directly.
     */
    public int is_like;
    public int is_friend;
    public int is_collect;
    public String user_id;
    public String user_name;
    public String user_level;
    public String user_avatar;
    public String content;
    public String time;
    public String name;
    public int xiuchang_show;
    public List<CommentListBean> comment_list;
    public ArrayList<String> images;
    /**
     * The empty ArrayList is created before the constructor body runs, and the body then replaces
     * it with the like_list argument, so passing null leaves this field null.
     */
    public List<ConditionLikeItem> like_list = new ArrayList<>();

    /**
     * Arguments are matched by position, not name, and their order differs from the field order:
     * user_id comes second and is_friend comes before is_like. Callers must follow this parameter
     * list exactly.
     */
    public Condition(String twitter_id, String user_id, String content, String status, String time, String from,
                     String likes, String comment, String talk_type, String talk_name, String obj_id, String task_id,
                     String zhuanfa_num, String report_num, String position, String position_x, String position_y,
                     String affix_type, String affix, String user_name, String name, String user_level, String user_avatar,
                     int is_friend, int is_like, ArrayList<String> images, List<CommentListBean> comment_list,
                     List<ConditionLikeItem> like_list, int xiuchang_show) {
        this.like_list = like_list;
        this.twitter_id = twitter_id;
        this.status = status;
        this.from = from;
        this.likes = likes;
        this.is_like = is_like;
        this.comment = comment;
        this.user_id = user_id;
        this.task_id = task_id;
        this.zhuanfa_num = zhuanfa_num;
        this.is_friend = is_friend;
        this.user_name = user_name;
        this.user_level = user_level;
        this.user_avatar = user_avatar;
        this.content = content;
        this.time = time;
        this.name = name;
        this.images = images;
        this.comment_list = comment_list;
        this.talk_type = talk_type;
        this.talk_name = talk_name;
        this.position_x = position_x;
        this.position_y = position_y;
        this.position = position;
        this.report_num = report_num;
        this.obj_id = obj_id;
        this.affix_type = affix_type;
        this.affix = affix;
        this.xiuchang_show = xiuchang_show;

    }

    public String getContent() {
        // Example: with content "abc" this returns the label, a space, then "abc". With content
        // null it returns the label followed by "null", because string concatenation turns null
        // into that text.
        return "查看全部评论 " + content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Plain text holder for one comment; f_user_id and f_user_name sit beside user_id and
     * user_name with no logic linking them.
     */
    public static class CommentListBean {

        public String comment;
        public String comment_id;
        public String f_user_id;
        public String f_user_name;
        public String name;
        public String time;
        public String twitter_id;
        public String user_avatar;
        public String user_id;
        public String user_level;
        public String user_name;

    }
}
