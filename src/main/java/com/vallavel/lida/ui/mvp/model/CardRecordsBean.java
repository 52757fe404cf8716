/*
 * A record of one card entry with its add time, card name and type. The fields are private and are
 * reached through getters and setters that read and write each field unchanged.
 */
package com.vallavel.lida.ui.mvp.model;

public class CardRecordsBean {

    private String addtime;
    private String card_name;
    private String type;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
