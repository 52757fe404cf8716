/*
 * Request body whose only field is the member name to edit.
 */
package com.vallavel.lida.ui.mvp.model.req;

public class ReqEditUserInfo {
    public String member_name;
}
