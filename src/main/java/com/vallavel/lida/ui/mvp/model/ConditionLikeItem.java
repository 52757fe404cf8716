/*
 * Pairs a user_id with a user_avatar and, optionally, a data_id.
 */
package com.vallavel.lida.ui.mvp.model;

public class ConditionLikeItem {
    public String user_id;
    public String user_avatar;
    public String data_id;

    /**
     * Leaves data_id null; use the three-argument form when the id is known.
     */
    public ConditionLikeItem(String user_id, String user_avatar) {
        this.user_id = user_id;
        this.user_avatar = user_avatar;
    }

    public ConditionLikeItem(String user_id, String user_avatar, String data_id) {
        this.user_id = user_id;
        this.user_avatar = user_avatar;
        this.data_id = data_id;
    }


}
