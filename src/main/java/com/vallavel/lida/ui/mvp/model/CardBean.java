package com.vallavel.lida.ui.mvp.model;

/**
 * Scratch card drawn after an order. card_id empty or "0" means no card was drawn; web_url then
 * names a lucky-draw page, if any. log_id is sent back once the card is fully scratched.
 */
public class CardBean {

    public String card_id;
    public String web_url;
    private String title;
    private String img;
    private String log_id;

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLog_id() {
        return log_id;
    }

}
