/*
 * Extends BaseActivity with one callback receiving a single Rank object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Rank;
import com.tellelia.common.mvp.BaseActivity;

public interface RankView extends BaseActivity {
    void showRank(Rank rank);
}
