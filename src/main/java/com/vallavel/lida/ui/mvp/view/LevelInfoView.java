/*
 * Extends BaseActivity with callbacks taking an ItemDataInfo, a LevelInfo, or nothing for the
 * empty case.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ItemDataInfo;
import com.vallavel.lida.ui.mvp.model.LevelInfo;
import com.tellelia.common.mvp.BaseActivity;

public interface LevelInfoView extends BaseActivity {
    void showItemData(ItemDataInfo itemDataInfo);

    void showLevelInfo(LevelInfo info);

    void onLevelEmpty();
}
