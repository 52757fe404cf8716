/*
 * Holds two ints, point and user_level, which read as 0 until set, plus a name.
 */
package com.vallavel.lida.ui.mvp.model;

/***************************************
 * @ClassName:       PrivilegeReward
 * @Description:    (我的领域奖励类)
 ***************************************/
public class PrivilegeReward {

    public int point;
    public int user_level;
    public String name;
}
