/*
 * Seven public String fields, ids included, with no logic or validation.
 */
package com.vallavel.lida.ui.mvp.model;

public class Daili {

    public String agent_name;
    public String password;
    public String username;
    public String user_id;
    public String type;
    public String api_id;
    public String daili_id;
}
