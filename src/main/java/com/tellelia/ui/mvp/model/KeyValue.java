package com.tellelia.ui.mvp.model;

/**
 * A value with its label: value is the id (or the form key), name is the text shown (or the form
 * value).
 */
public class KeyValue {

    public String value;
    public String name;

    public KeyValue() {
    }

    public KeyValue(String value, String name) {
        this.value = value;
        this.name = name;
    }
}
