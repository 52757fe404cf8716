/*
 * Extends BaseActivity with two callbacks, one taking a string list, the other an Ad list plus two
 * strings.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Ad;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface AdListView2 extends BaseActivity {
    void showAdStrings(ArrayList<String> strings);

    void showAdList(ArrayList<Ad> ad, String textBig, String textSmall);
}
