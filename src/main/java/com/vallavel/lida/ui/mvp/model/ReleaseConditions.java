/*
 * Same fields as ReleaseConditionClass plus a name; the two types are not related by inheritance.
 */
package com.vallavel.lida.ui.mvp.model;

public class ReleaseConditions {
    public String name;
    public String talk_name;
    public boolean isClick=false;
}
