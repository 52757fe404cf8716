/*
 * Delivers an ElectronicPurseDetials object on success, or an int code and message on error.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ElectronicPurseDetials;
import com.tellelia.common.mvp.BaseActivity;

public interface ElectronicPurseDetailView extends BaseActivity {
    void showDetailError(int code,String msg);//详情列表
    void showDetail(ElectronicPurseDetials electronicPurseDetials);
}
