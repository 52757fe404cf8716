/*
 * Holds one record's id, fee, message, time, type and user as Strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class RecordHistory {

    public String data_id;
    public String fee;
    public String data_msg;
    public String addtime;
    public String type;
    public String user_id;
}
