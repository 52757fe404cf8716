/*
 * Holds a column's image and title plus a list of entries, each with android, ios and web_url
 * values, an image, message and title.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class ManageColumnEntity {

    public String img;
    public String title;
    public List<ListBean> list;

    public static class ListBean {

        public String android;
        public String ios;
        public String img;
        public String web_url;
        public String message;
        public String title;
    }
}
