/*
 * View contract that shows Choiceness content and an ad list, and switches refreshing state on or
 * off with a boolean.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.Choiceness;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface ChoicenessView extends BaseActivity{

    void showChoiceness(Choiceness choiceness);

    void showAds(ArrayList<Ad> ads);

    void showRefreshing(boolean b);

}
