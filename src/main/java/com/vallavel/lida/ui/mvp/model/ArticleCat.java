/*
 * An article category record whose cat_id defaults to "1". setCat_id and setName return this, so
 * the calls can be chained.
 */
package com.vallavel.lida.ui.mvp.model;

public class ArticleCat {
    public String cat_id = "1";
    public String status;
    public String pid;
    public String name;
    public String sort;
    public String mod_id;

    public ArticleCat setCat_id(String cat_id) {
        this.cat_id = cat_id;
        return this;
    }

    public ArticleCat setName(String name) {
        this.name = name;
        return this;
    }
}
