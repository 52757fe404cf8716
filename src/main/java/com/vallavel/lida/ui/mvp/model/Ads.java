/*
 * Ad slot container whose content list reuses the Ad table entity.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class Ads {
    public String num_tm;
    public String ad_state;
    public String is_scroll;
    public ArrayList<Ad> ad_content;
}
