/*
 * Extends RefreshView with one callback that passes a list of Ad objects for display.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Ad;
import com.tellelia.common.mvp.RefreshView;

import java.util.ArrayList;

public interface AdListView3 extends RefreshView {

    void showAds(ArrayList<Ad> ads);
}
