/*
 * Holds one user's profile data with no logic of its own: a uid string, one nested InfoBean of
 * profile values and a list of NoticeBean entries. Each outer field is private and has a getter
 * and a setter that return or replace the stored reference directly, with no checks, copies or
 * defaults. Unset references therefore stay null and unset int fields stay 0. InfoBean and
 * NoticeBean are static nested classes, so either can be created on its own without an outer
 * instance.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class MineNewUserInfoBean {

    private String uid;
    private InfoBean info;
    /**
     * The setter stores the list reference it is given and getNotice returns that same list, so a
     * caller that changes the returned list changes this object's notices.
     */
    private List<NoticeBean> notice;

    /**
     * Returns the stored InfoBean reference, or null if setInfo was never called.
     */
    public InfoBean getInfo() {
        return info;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public String getUid() {
        return uid;
    }


    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Most fields here are private with accessors. The exception is depot_num, which is public and
     * has no getter or setter, so it is read and written directly. team_num and level_message have
     * getters but no setters, so other code can only read them.
     */
    public static class InfoBean {

        private String user_avatar;
        private String addtime;
        private String guanzhu_num;
        private String fensi_num;
        private String team_num;
        private String agent_level;
        private String agent_name;
        private String next_agnet_level_name_2;
        /**
         * next_level, next_level_total and growth_value are ints, so they read 0 until set, while
         * every String field reads null.
         */
        private int next_level;
        private int next_level_total;

        public String depot_num;

        private int growth_value;
        private String agnet_level_name;
        private String agnet_level_name_2;
        private String level_message;
        private String apply;
        private String amount_coin;

        public String getAddtime() {
            return addtime;
        }

        public String getAgent_level() {
            return agent_level;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgnet_level_name() {
            return agnet_level_name;
        }

        public String getAgnet_level_name_2() {
            return agnet_level_name_2;
        }

        public String getAmount_coin() {
            return amount_coin;
        }

        public String getApply() {
            return apply;
        }

        public String getFensi_num() {
            return fensi_num;
        }

        public int getGrowth_value() {
            return growth_value;
        }

        public String getGuanzhu_num() {
            return guanzhu_num;
        }

        public String getLevel_message() {
            return level_message;
        }

        public String getNext_agnet_level_name_2() {
            return next_agnet_level_name_2;
        }

        public int getNext_level() {
            return next_level;
        }

        public int getNext_level_total() {
            return next_level_total;
        }

        public String getTeam_num() {
            return team_num;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAgent_level(String agent_level) {
            this.agent_level = agent_level;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public void setAgnet_level_name(String agnet_level_name) {
            this.agnet_level_name = agnet_level_name;
        }

        public void setAgnet_level_name_2(String agnet_level_name_2) {
            this.agnet_level_name_2 = agnet_level_name_2;
        }

        public void setAmount_coin(String amount_coin) {
            this.amount_coin = amount_coin;
        }

        public void setApply(String apply) {
            this.apply = apply;
        }

        public void setFensi_num(String fensi_num) {
            this.fensi_num = fensi_num;
        }

        public void setGrowth_value(int growth_value) {
            this.growth_value = growth_value;
        }

        public void setGuanzhu_num(String guanzhu_num) {
            this.guanzhu_num = guanzhu_num;
        }


        public void setNext_agnet_level_name_2(String next_agnet_level_name_2) {
            this.next_agnet_level_name_2 = next_agnet_level_name_2;
        }

        public void setNext_level(int next_level) {
            this.next_level = next_level;
        }

        public void setNext_level_total(int next_level_total) {
            this.next_level_total = next_level_total;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }
    }

    /**
     * Wraps a single msg string; each element of the outer notice list is one of these.
     */
    public static class NoticeBean {

        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
