/*
 * Holds a talk_name with an isClick flag that starts false.
 */
package com.vallavel.lida.ui.mvp.model;

public class ReleaseConditionClass {

    public String talk_name;
    public boolean isClick=false;
}
