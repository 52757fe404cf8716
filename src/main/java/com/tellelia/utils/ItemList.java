package com.tellelia.utils;

import java.util.ArrayList;

/**
 * Builds an ArrayList in one chain: new ItemList<T>().add(a).add(b).getItems().
 */
public class ItemList<T> {
    private final ArrayList<T> items = new ArrayList<>();

    public ItemList<T> add(T item) {
        items.add(item);
        return this;
    }

    public ArrayList<T> getItems() {
        return items;
    }
}
