/*
 * Bundles optional values, with one constructor for each combination of fields. Fields a
 * constructor skips stay null, or 0 for position and contentNum.
 */
package com.vallavel.lida.ui.mvp.model;

public class DialogModelEntity {
    public String dynam_id;
    public int position;
    public String type;
    public String edContent;
    public int contentNum = 0;
    public String interest_rate;
    public String login_status;
    public String need_user_name;


    public DialogModelEntity(String dynam_id) {
        this.dynam_id = dynam_id;
    }

    /**
     * Differs from the (String, int) form only by also setting type; the overload is chosen by
     * argument types, not by names.
     */
    public DialogModelEntity(String type, String dynam_id, int position) {
        this.type = type;
        this.dynam_id = dynam_id;
        this.position = position;
    }

    public DialogModelEntity() {
    }

    public DialogModelEntity(String type, String dynam_id, int position, int contentNum) {
        this.type = type;
        this.dynam_id = dynam_id;
        this.position = position;
        this.contentNum = contentNum;

    }

    public DialogModelEntity(String type, String dynam_id, String interest_rate) {
        this.type = type;
        this.dynam_id = dynam_id;
        this.interest_rate = interest_rate;

    }

    public DialogModelEntity(String dynam_id, int position) {
        this.dynam_id = dynam_id;
        this.position = position;
    }

    /**
     * The two Strings land in login_status and need_user_name, not in type and dynam_id, so a call
     * like new DialogModelEntity(a, b) never sets dynam_id.
     */
    public DialogModelEntity(String login_status, String need_user_name) {
        this.login_status = login_status;
        this.need_user_name = need_user_name;
    }

}
