/*
 * Six public String fields; pid is text too, so comparing ids means comparing strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class CourseCatBean {
    public String cat_id;
    public String pid;
    public String name;
    public String sort;
    public String status;
    public String deleted_at;
}
