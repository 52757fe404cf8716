/*
 * Forms a tree, since child holds further RecipeCat nodes to any depth; child is null until
 * assigned.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class RecipeCat {

    public String sort;
    public String status;
    public String cat_id;
    public String name;
    public String image;
    public String pid;
    public ArrayList<RecipeCat> child;
}
