/*
 * Extends BaseActivity with a callback for a ManageKuFuEntity and one for an Ad list plus two
 * strings.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.ManageKuFuEntity;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface ManageKuFuView extends BaseActivity {
    void showKuFu(ManageKuFuEntity data);

    void showKuFuAds(ArrayList<Ad> adData, String big, String small);
}
