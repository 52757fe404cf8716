/*
 * Login request body carrying a user name and a password.
 */
package com.vallavel.lida.ui.mvp.model.req;

public class ReqLogin {
    public String user_name;
    public String pwd;
}
