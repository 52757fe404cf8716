/*
 * View contract for AutoCode data: it shows AutoCode as-is, with a number and brand, or as a
 * result. Deletions arrive as AutoCodeDel, plain or with a position plus a LineAddCodeView row or
 * a message. Other callbacks show Daili and MYNCLogin data.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.AutoCode;
import com.vallavel.lida.ui.mvp.model.AutoCodeDel;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.widget.LineAddCodeView;
import com.tellelia.common.mvp.BaseActivity;

public interface AutoCodeView extends BaseActivity {

    void showAutoCode(AutoCode autoCode);

    void showAutoCodeDetail(AutoCode autoCode,String num, String brand);

    void showDelete(AutoCodeDel autoCodeDel);

    void showDeleteLine(AutoCodeDel autoCodeDel,int pos,LineAddCodeView lineAddCodeView);

    void showDeleteMessage(AutoCodeDel autoCodeDel, int pos, String msg);

    void showDaili(Daili daili);

    void showLogin(MYNCLogin myncLogin);

    void hideLoading();

    void showAutoCodeResult(AutoCode autoCode);

    void clearAutoCode();
}
