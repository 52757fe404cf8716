/*
 * Extends BaseListView with a single callback that delivers a list of Ad items together with a
 * string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Ad;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface AdView2 extends BaseListView {

  public abstract void showAds(ArrayList<Ad> ads, String str);
}
