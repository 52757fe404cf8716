/*
 * Adds one callback to BaseListView that hands the implementing view a list of Ad items.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Ad;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface AdView extends BaseListView {
    /**
     * 显示广告列表接口
     */
    void showAds(ArrayList<Ad> ads);
}
