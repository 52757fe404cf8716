/*
 * Flat team member row of String fields. num and agent_level are held as text.
 */
package com.vallavel.lida.ui.mvp.model;

public class TeamDataList {

    public String is_list;
    public String user_avatar;
    public String num;
    public String user_id;
    public String level_msg;
    public String agent_code;
    public String agent_level;
    public String agent_name;
}
