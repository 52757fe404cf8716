/*
 * Extends BaseActivity with callbacks that let one screen receive a Daili, an MJDLogin, an
 * MYNCLogin, an MYNCLoginInfo, a TreamAnAgent or a list of TreamAnAgentMJD. It also adds a
 * data-free showLoading call. The interface sets no order between these calls, and none of them
 * returns a value.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public interface AgentDetailView extends BaseActivity {

    void showDaili(Daili daili);

    void showMjdLogin(MJDLogin loginInfo);

    void showMyncLogin(MYNCLogin loginInfo);

    void showMyncLoginInfo(MYNCLoginInfo loginInfo);

    void showAgent(TreamAnAgent entity);

    void showAgentList(List<TreamAnAgentMJD> entity);

    void showLoading();
}
