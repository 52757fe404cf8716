/*
 * Data holder pairing a name and a count string with two int fields.
 */
package com.vallavel.lida.ui.mvp.model;

public class HeaderRank {
    public String name;
    public int image;
    public int header;
    public String count;
}
