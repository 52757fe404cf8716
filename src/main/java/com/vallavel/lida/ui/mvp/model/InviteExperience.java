/*
 * Holds a url, an agent_name and a list of background image strings.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class InviteExperience {

    public String url;
    public String agent_name;
    public List<String> bg_img_list;
}
