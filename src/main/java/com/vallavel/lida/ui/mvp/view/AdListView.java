/*
 * Callbacks a list screen implements to receive Ad items together with an int, or to be told there
 * are no ads.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Ad;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface AdListView extends BaseListView {
    void showAdList(ArrayList<Ad> ads,int p);
    void showAdEmpty();
}
