/*
 * Request body carrying a message title and its content text.
 */
package com.vallavel.lida.ui.mvp.model.req;

public class ReqSendMsg {
    public String msg_title;
    public String msg_content;
}
