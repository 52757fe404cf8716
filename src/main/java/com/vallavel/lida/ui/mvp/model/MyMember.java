package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class MyMember {

    public String webview;
    public String user_level;
    public String points;
    /**
     * up_level is an int that reads 0 when unset; points and user_exper are strings.
     */
    public int up_level;
    public String user_exper;
    public List<String> duanwei;
}
