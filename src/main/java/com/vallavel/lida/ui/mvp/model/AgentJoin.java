package com.vallavel.lida.ui.mvp.model;

/**
 * Applicant record. The field meanings are listed in the comment after the class.
 */
public class AgentJoin {
    public String user_avatar;
    public String user_name;
    public String name;
    public String user_id;
    public String user_level;

}
/**user_avatar	申请用户头像
 user_name	申请用户昵称
 name	申请用户真实姓名
 user_id	申请用户ID
 user_level	申请用户等级*/
