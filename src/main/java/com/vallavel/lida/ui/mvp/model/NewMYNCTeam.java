/*
 * Holds one flat record of int ids and levels and String contact and image fields; each int reads
 * as 0 when never assigned.
 */
package com.vallavel.lida.ui.mvp.model;

public class NewMYNCTeam {

    public int ID;
    public String WeChat;
    public String Name;
    public String HeadUrl;
    public int BrandLevel;
    public String BrandLevelName;
    public String CardPath;
    public int Brand_ID;
    public int Customer_ID;
    public String Phone;
    public String CustomField5;
    public String AuthorizationCode;
}
