/*
 * Holds one message; is_read is an int that starts at 0.
 */
package com.vallavel.lida.ui.mvp.model;

public class Msg {

    public String msg_id;
    public String msg_title;
    public String msg_content;
    public String msg_time;
    public int is_read;
}
