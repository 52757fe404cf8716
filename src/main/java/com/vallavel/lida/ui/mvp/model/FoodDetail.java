/*
 * Pairs one Food with its food_book list of Recipe entries.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class FoodDetail {

    public Food food;
    public List<Recipe> food_book;
}
