/*
 * Holds one article entry as public String fields, with image for a single value and images for a
 * List of strings.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class NeedHot {

    public String article_id;
    public String title;
    public String subtitle;
    public String likes;
    public String reader;
    public String affix_type;
    public String addtime;
    public String type;
    public String web_url;
    public String image;
    public String mod_id;
    public List<String> images;
}
