/*
 * Adds to RefreshView one callback that hands a list of Ad banners to the view.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Ad;
import com.tellelia.common.mvp.RefreshView;

import java.util.ArrayList;

public interface AdBannerView extends RefreshView {

    void showBanners(ArrayList<Ad> mAds);
}
