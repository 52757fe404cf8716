/*
 * Holds ten text fields for one article, including web_url and image, with no behavior.
 */
package com.vallavel.lida.ui.mvp.model;

public class FindArticle {

    public String article_id;
    public String addtime;
    public String type;
    public String affix_type;
    public String title;
    public String reader;
    public String likes;
    public String subtitle;
    public String image;
    public String web_url;
}
