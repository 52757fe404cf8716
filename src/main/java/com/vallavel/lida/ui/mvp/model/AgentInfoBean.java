/*
 * Agent profile response split into an InfoBean, which holds level, name, growth and coin data,
 * and a list of notice messages, all reached through getters and setters. Nothing here computes
 * values; the numbers come straight from whatever fills the fields.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class AgentInfoBean {

    private InfoBean info;
    /**
     * Null unless setNotice or a parser assigns it, so callers must check it before iterating.
     */
    private List<NoticeBean> notice;

    public InfoBean getInfo() {
        return info;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public static class InfoBean {

        private String agent_level;
        private String agent_name;
        private String apply;
        /**
         * agnet_level_name is spelled as it stands, and its getter and setter keep that spelling,
         * so renaming it means changing all three.
         */
        private String agnet_level_name;
        /**
         * next_level, next_level_total and growth_value are ints and read as 0 when never set,
         * while amount_coin stays a string.
         */
        private int next_level;
        private int next_level_total;
        private String user_addtime;
        private int growth_value;
        private String amount_coin;

        public String getAgent_level() {
            return agent_level;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgnet_level_name() {
            return agnet_level_name;
        }

        public String getAmount_coin() {
            return amount_coin;
        }

        public String getApply() {
            return apply;
        }

        public int getGrowth_value() {
            return growth_value;
        }

        public int getNext_level() {
            return next_level;
        }

        public int getNext_level_total() {
            return next_level_total;
        }

        public String getUser_addtime() {
            return user_addtime;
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

        public void setAmount_coin(String amount_coin) {
            this.amount_coin = amount_coin;
        }

        public void setApply(String apply) {
            this.apply = apply;
        }

        public void setGrowth_value(int growth_value) {
            this.growth_value = growth_value;
        }

        public void setNext_level(int next_level) {
            this.next_level = next_level;
        }

        public void setNext_level_total(int next_level_total) {
            this.next_level_total = next_level_total;
        }

        public void setUser_addtime(String user_addtime) {
            this.user_addtime = user_addtime;
        }
    }

    /**
     * Notice entry that holds just one message string.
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
