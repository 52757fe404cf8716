package com.vallavel.lida.ui.mvp.model;

/**
 * User found by name when giving a card: the id the card goes to and the name shown in the prompt.
 */
public class SearchUserBean {

    private String user_id;
    private String name;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
