/*
 * Holds a single key String; nothing in the class reads or checks it.
 */
package com.vallavel.lida.ui.mvp.model;

public class SignKey {

    public String key;
}
