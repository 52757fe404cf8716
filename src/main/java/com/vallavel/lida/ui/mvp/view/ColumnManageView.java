/*
 * Callbacks for a column management screen that receive ManageColumnEntity lists with a string, a
 * RegiterDaysEntity and a ManageKuFuEntity, each through its own method so the three results
 * arrive separately.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ManageColumnEntity;
import com.vallavel.lida.ui.mvp.model.ManageKuFuEntity;
import com.vallavel.lida.ui.mvp.model.RegiterDaysEntity;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface ColumnManageView extends BaseActivity {
    /**
     * 显示栏目列表
     */
    void showColumns(ArrayList<ManageColumnEntity> manageColumnEntities, String data);

    /**
     * 显示注册天数
     */
    void showRegisterDays(RegiterDaysEntity registerDaysEntity);

    /**
     * 显示客服信息
     */
    void showKuFu(ManageKuFuEntity manageKuFuEntity);
}
