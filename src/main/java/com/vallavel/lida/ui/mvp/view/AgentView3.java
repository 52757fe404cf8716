/*
 * Extends RefreshView with three callbacks that pass a Daili, an MJDLogin or a list of
 * TreamAnAgentMJD to the view, in no order the interface fixes.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.common.mvp.RefreshView;

import java.util.List;

public interface AgentView3 extends RefreshView {

    void showDaili(Daili daili);

    void showMjdLogin(MJDLogin loginInfo);

    void showAgentList(List<TreamAnAgentMJD> entity);
}
