package com.vallavel.lida.ui.mvp.model;

/**
 * One kind of card the user holds: its id, title and how many of it. num is a string as received.
 */
public class MyCardBean {

    private String card_id;
    private String title;
    private String num;

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
