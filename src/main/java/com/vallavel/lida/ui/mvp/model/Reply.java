/*
 * Holds one reply's content, time, member name and avatar as Strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class Reply {

    public String reply_content;
    public String member_avatar;
    public String reply_addtime;
    public String member_name;
}
