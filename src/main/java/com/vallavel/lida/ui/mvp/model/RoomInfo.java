/*
 * Wraps a single DataBean of seven String fields behind getters and setters. Nothing is computed
 * or validated, so each getter returns exactly what its matching setter last stored, or null if
 * that setter was never called.
 */
package com.vallavel.lida.ui.mvp.model;

public class RoomInfo {

    /**
     * Stays null until setData is called, so callers of getData must handle a null result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each field has its own getter and setter, and no two fields share state, so the setters can
     * be called in any order.
     */
    public static class DataBean {
        private String app_id;
        private String channel_id;
        private String from_id;
        private String kf_avatar;
        private String kf_name;
        private String name;
        private String to_id;

        public String getApp_id() {
            return app_id;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getFrom_id() {
            return from_id;
        }

        public String getKf_avatar() {
            return kf_avatar;
        }

        public String getKf_name() {
            return kf_name;
        }

        public String getName() {
            return name;
        }

        public String getTo_id() {
            return to_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public void setFrom_id(String from_id) {
            this.from_id = from_id;
        }

        public void setKf_avatar(String kf_avatar) {
            this.kf_avatar = kf_avatar;
        }

        public void setKf_name(String kf_name) {
            this.kf_name = kf_name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }
    }
}
