/*
 * Callbacks a screen implements to receive agent data, the MJD login result and the MJD customer
 * list.
 */
package com.vallavel.lida.ui.administration.view;

import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.common.mvp.BaseView;

import java.util.List;

public interface AgentView extends BaseView {
    void showDaili(Daili daili);
    void showMjdLogin(MJDLogin mjdLogin);
    void showMjdCustomers(List<TreamAnAgentMJD> treamAnAgentMJDS);
}
