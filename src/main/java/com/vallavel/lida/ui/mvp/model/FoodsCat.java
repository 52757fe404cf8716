/*
 * Groups Food entries under one category's cat_id and name.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class FoodsCat {

    public String cat_id;
    public String name;
    public List<Food> child;
}
