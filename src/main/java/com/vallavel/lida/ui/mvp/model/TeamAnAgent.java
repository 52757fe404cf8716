/*
 * Holds BrandLevelName as text, plus Brand_ID, BrandLevel and ID as ints.
 */
package com.vallavel.lida.ui.mvp.model;

public class TeamAnAgent {

    public String BrandLevelName;
    public int Brand_ID;
    public int BrandLevel;
    public int ID;
}
