/*
 * Extends BaseActivity with four callbacks that deliver an MJDLogin, an MYNCLogin, a TreamAnAgent
 * or a list of TreamAnAgentMJD. Its method set matches MyncLoginView's exactly, so one class can
 * implement both.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public interface MjdLoginView extends BaseActivity {

    void showMjdLogin(MJDLogin loginInfo);

    void showMyncLogin(MYNCLogin loginInfo);

    void showAgent(TreamAnAgent entity);

    void showAgentList(List<TreamAnAgentMJD> entity);
}
