/*
 * Holds a single num value, stored as a string.
 */
package com.vallavel.lida.ui.mvp.model;

public class MessageInfo {

    public String num;

}
