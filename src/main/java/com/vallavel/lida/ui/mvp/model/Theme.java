/*
 * Holds a single member_name String, with no logic.
 */
package com.vallavel.lida.ui.mvp.model;

public class Theme {

    public String member_name;
}
