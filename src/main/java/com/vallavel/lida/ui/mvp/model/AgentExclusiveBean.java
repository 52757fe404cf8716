/*
 * Article summary with private fields for title, image, created_at, reader, likes and article id,
 * each behind a getter and setter. All are strings, so reader, likes and created_at need parsing
 * before any numeric use.
 */
package com.vallavel.lida.ui.mvp.model;

public class AgentExclusiveBean {
    private String title;
    private String image;
    private String created_at;
    private String reader;
    private String article_id;
    private String likes;

    public String getArticle_id() {
        return article_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getImage() {
        return image;
    }

    public String getLikes() {
        return likes;
    }

    public String getReader() {
        return reader;
    }

    public String getTitle() {
        return title;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setReader(String reader) {
        this.reader = reader;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
