/*
 * Holds a single public, mutable string id and has no logic.
 */
package com.vallavel.lida.ui.widget;

public class Id {
    public String id;

}
