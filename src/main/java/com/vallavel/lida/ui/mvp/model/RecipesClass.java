/*
 * Holds one category with a child list of ChildBean, which has the same fields but no child list
 * of its own, so the shape stops at two levels.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class RecipesClass {

    public String sort;
    public String status;
    public String cat_id;
    public String name;
    public String image;
    public String pid;
    public List<ChildBean> child;

    public static class ChildBean {

        public String sort;
        public String status;
        public String cat_id;
        public String name;
        public String image;
        public String pid;
    }
}
