/*
 * Holds a status-style envelope (status, info, count, total, sid, server, env, url) around one
 * DatasBean payload, with private fields reached only through matching getters and setters. The
 * setters store values without checks, so getDatas returns null and getStatus returns 0 until set.
 * DatasBean keeps most texts in a base and an _en form, such as title and title_en, so callers
 * pick the language by choosing the getter; setting one form leaves the other unchanged.
 */
package com.vallavel.lida.ui.mvp.model;

/**
 * 登录接口参数
 */
public class LoginServiceBean {

    private int count;
    private DatasBean datas;
    private String env;
    private String info;
    private String server;
    private String sid;
    private int status;
    private int total;
    private String url;

    public int getCount() {
        return count;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public String getEnv() {
        return env;
    }

    public String getInfo() {
        return info;
    }

    public String getServer() {
        return server;
    }

    public String getSid() {
        return sid;
    }

    /**
     * status is a primitive int, so a value never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public String getUrl() {
        return url;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The android, ios, title and web_url values each have an _en counterpart, while img has a
     * single value shared by both forms.
     */
    public static class DatasBean {

        private String android;
        private String android_en;
        private String img;
        private String ios;
        private String ios_en;
        private String title;
        private String title_en;
        private String web_url;
        private String web_url_en;

        public String getAndroid() {
            return android;
        }

        public String getAndroid_en() {
            return android_en;
        }

        public String getImg() {
            return img;
        }

        public String getIos() {
            return ios;
        }

        public String getIos_en() {
            return ios_en;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_en() {
            return title_en;
        }

        public String getWeb_url() {
            return web_url;
        }

        public String getWeb_url_en() {
            return web_url_en;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public void setAndroid_en(String android_en) {
            this.android_en = android_en;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIos(String ios) {
            this.ios = ios;
        }

        public void setIos_en(String ios_en) {
            this.ios_en = ios_en;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle_en(String title_en) {
            this.title_en = title_en;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }

        public void setWeb_url_en(String web_url_en) {
            this.web_url_en = web_url_en;
        }
    }
}
