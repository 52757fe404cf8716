/*
 * Invitation record with an int Second field beside string id, brand_id and data fields.
 */
package com.vallavel.lida.ui.mvp.model;

public class AnInvitationRecordEntity {

    public int Second;
    public String id;
    public String brand_id;
    public String data;
}
